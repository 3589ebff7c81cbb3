// Stand-in for expo-clipboard's defaults: the text an empty clipboard gives.
package unnamed;

public final class ClipboardDefaults {
    public static final String EMPTY_TEXT = "";
}
