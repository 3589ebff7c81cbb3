// Stand-in for expo-ui's named Material shapes.
package expo.modules.ui;

public enum MaterialShapeType {
    COOKIE,
    SUNNY
}
