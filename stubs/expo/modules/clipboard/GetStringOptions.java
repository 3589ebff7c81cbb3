// Stand-in for expo-clipboard's GetStringOptions record: the preferred text format.
package expo.modules.clipboard;

public class GetStringOptions {
    private final StringFormat preferredFormat;

    public GetStringOptions(StringFormat preferredFormat) {
        this.preferredFormat = preferredFormat;
    }

    public StringFormat getPreferredFormat() {
        return preferredFormat;
    }
}
