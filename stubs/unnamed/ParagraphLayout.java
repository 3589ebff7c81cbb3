// Stand-in for Compose's MultiParagraph: monospace text laid out one line per '\n'-separated paragraph, no wrapping.
package unnamed;

import java.util.ArrayList;

public final class ParagraphLayout {
    public final CharSequence text;
    public final float charWidth;
    public final float lineHeight;
    public final float width;
    private final ArrayList<Integer> lineStarts = new ArrayList<>();

    public ParagraphLayout(CharSequence text, float charWidth, float lineHeight, float width) {
        this.text = text;
        this.charWidth = charWidth;
        this.lineHeight = lineHeight;
        this.width = width;
        lineStarts.add(0);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') lineStarts.add(i + 1);
        }
    }

    public int lineStart(int line) {
        return lineStarts.get(line);
    }

    /** The line's end before its '\n'. */
    public int lineEnd(int line, boolean visibleEnd) {
        return line + 1 < lineStarts.size() ? lineStarts.get(line + 1) - 1 : text.length();
    }

    public int lineForOffset(int offset) {
        int line = 0;
        while (line + 1 < lineStarts.size() && lineStarts.get(line + 1) <= offset) line++;
        return line;
    }

    public int lineForY(float y) {
        return Math.max(0, Math.min(lineStarts.size() - 1, (int) Math.floor(y / lineHeight)));
    }

    public float lineTop(int line) {
        return line * lineHeight;
    }

    public float lineBottom(int line) {
        return (line + 1) * lineHeight;
    }

    /** The offset nearest a packed point (x high, y low). */
    public int offsetForPosition(long point) {
        int line = lineForY(Float.intBitsToFloat((int) point));
        int column = Math.round(Float.intBitsToFloat((int) (point >> 32)) / charWidth);
        return lineStart(line) + Math.max(0, Math.min(column, lineEnd(line, false) - lineStart(line)));
    }

    /** The range from the first to the last character the strategy puts inside rect; NONE when no character is inside. */
    public long rangeForRect(Bounds rect, int granularity, RangeStrategy strategy) {
        int first = -1, last = -1;
        for (int line = 0; line < lineStarts.size(); line++) {
            for (int i = lineStart(line); i < lineEnd(line, false); i++) {
                float left = (i - lineStart(line)) * charWidth;
                if (strategy.includes(new Bounds(left, lineTop(line), left + charWidth, lineBottom(line)), rect)) {
                    if (first < 0) first = i;
                    last = i + 1;
                }
            }
        }
        return first < 0 ? TextRanges.NONE : RangePacker.pack(first, last);
    }
}
