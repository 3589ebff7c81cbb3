// Stand-in for React Native's LogBoxModule: its UI-thread actions show, hide and destroy the LogBox surface.
package com.facebook.react.devsupport;

public class LogBoxModule {
    public boolean shown;
    public boolean destroyed;

    // Shows the LogBox surface.
    public static void show(LogBoxModule module) {
        module.shown = true;
    }

    // Hides the LogBox surface.
    public static void hide(LogBoxModule module) {
        module.shown = false;
    }

    // Destroys the LogBox content view.
    public static void destroy(LogBoxModule module) {
        module.shown = false;
        module.destroyed = true;
    }
}
