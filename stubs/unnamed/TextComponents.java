// Stand-in for Compose's Text: emits a leaf node carrying the text and its colour.
package unnamed;

public final class TextComponents {
    public static void Text(String text, TextLayout layout, TextStyleData style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        Updater.emit(composer, ScopeProvider.empty.then("text", text, style.color, layout));
    }
}
