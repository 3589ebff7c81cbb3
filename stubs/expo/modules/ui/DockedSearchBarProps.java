// Stand-in for expo-ui's DockedSearchBarProps: the props JS sets on a docked search bar.
package expo.modules.ui;

import java.util.List;

import unnamed.ComponentBase;

public final class DockedSearchBarProps implements ComponentBase {
    public List modifiers;

    public List getModifiers() {
        return modifiers;
    }
}
