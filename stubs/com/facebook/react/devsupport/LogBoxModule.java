// Stand-in for React Native's LogBoxModule: its UI-thread actions show, hide and destroy the LogBox surface.
package com.facebook.react.devsupport;

public class LogBoxModule {
    public boolean shown;
    public boolean destroyed;

    // Shows the LogBox surface.
    public static void a(LogBoxModule module) {
        module.shown = true;
    }

    // Hides the LogBox surface.
    public static void b(LogBoxModule module) {
        module.shown = false;
    }

    // Destroys the LogBox content view.
    public static void c(LogBoxModule module) {
        module.shown = false;
        module.destroyed = true;
    }
}
