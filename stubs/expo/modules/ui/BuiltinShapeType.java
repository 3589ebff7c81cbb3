// Stand-in for expo-ui's built-in shape kinds.
package expo.modules.ui;

public enum BuiltinShapeType {
    RECTANGLE,
    CIRCLE
}
