// Stand-in for expo-clipboard's GetStringOptions record: the preferred text format, plain text unless JavaScript asks for another.
package expo.modules.clipboard;

public class GetStringOptions {
    private StringFormat preferredFormat = StringFormat.PLAIN;

    public StringFormat getPreferredFormat() {
        return preferredFormat;
    }
}
