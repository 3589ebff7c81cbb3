// Stand-in for expo-clipboard's StringFormat: the text form JavaScript asks for.
package expo.modules.clipboard;

public enum StringFormat {
    PLAIN,
    HTML
}
