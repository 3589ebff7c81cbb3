// Stand-in for Compose's TextLayoutResult: the paragraphs, line starts and bidi directions (0 Ltr, 1 Rtl) of laid-out text.
package unnamed;

import java.text.Bidi;

public final class LayoutResult {
    public final ParagraphLayout paragraphs;

    public LayoutResult(ParagraphLayout paragraphs) {
        this.paragraphs = paragraphs;
    }

    public int lineStart(int line) {
        return paragraphs.lineStart(line);
    }

    public int bidiRunDirection(int offset) {
        int line = paragraphs.lineForOffset(offset);
        return bidi(line).getLevelAt(offset - paragraphs.lineStart(line)) % 2;
    }

    public int paragraphDirection(int offset) {
        return bidi(paragraphs.lineForOffset(offset)).baseIsLeftToRight() ? 0 : 1;
    }

    /**
     * Runs bidi on the line's text alone; Compose resolves directions over the whole paragraph.
     */
    private Bidi bidi(int line) {
        String text = paragraphs.text.subSequence(paragraphs.lineStart(line), paragraphs.lineEnd(line, false)).toString();
        return new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
    }
}
