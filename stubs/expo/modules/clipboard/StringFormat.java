// Stand-in for expo-clipboard's StringFormat: the text form JavaScript asks for, by its JavaScript value.
package expo.modules.clipboard;

public enum StringFormat {
    PLAIN("plainText"),
    HTML("html");

    public final String value;

    StringFormat(String value) {
        this.value = value;
    }
}
