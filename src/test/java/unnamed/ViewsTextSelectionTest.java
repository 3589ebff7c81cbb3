/*
 * Checks the text-selection helpers on a two-line layout: word ranges widened over spaces and
 * punctuation, points mapped to a line and an offset with an optional touch slop, ranges taken
 * from two points or two rects, and boundaries where the run direction changes. Points and ranges
 * are packed into longs before each call.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.TextSelectionUtils.*;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTextSelectionTest {
    // Lines "ab cd" (y 0..20) and "ef" (y 20..40), 10 px per character.
    final ParagraphLayout paragraphs = new ParagraphLayout("ab cd\nef", 10, 20, 100);
    final LayoutResult layout = new LayoutResult(paragraphs);
    final Coordinates origin = new Coordinates(100, 200);

    static long point(float x, float y) {
        return packPoint(new PointF(x, y));
    }

    static long range(int start, int end) {
        return RangePacker.pack(start, end);
    }

    @Test
    public void expandWordRangeTakesInBreakableSpaceByWhitespaceOrPunctuation() {
        // The "!" at offset 4 takes in the spaces at 2..3 before it, while the word "ab" keeps its
        // 1..3 even though a space follows it.
        assertEquals(range(2, 5), expandWordRange(range(4, 5), "hi  !"));
        assertEquals(range(0, 3), expandWordRange(range(0, 1), "!  x"));
        assertEquals(range(1, 3), expandWordRange(range(1, 3), "xab cd"));
        assertEquals(range(1, 4), getWordAt(2, "a \u00a0 b"));
    }

    @Test
    public void pointsFindTheirLineAndOffsetWithinTheSlop() {
        assertEquals(-1, getLineIndexForPoint(paragraphs, point(5, 41), null));
        assertEquals(1, getLineIndexForPoint(paragraphs, point(5, 41), new TouchConfig(2)));
        assertEquals(-1, getLineIndexForPoint(paragraphs, point(-3, 5), null));
        assertEquals(7, getOffsetForPoint(paragraphs, point(112, 241), origin, new TouchConfig(2)));
        assertEquals(-1, getOffsetForPoint(paragraphs, point(112, 225), null, null));
    }

    @Test
    public void rangesSpanBothPointsOnTheUpperLineOrFromTheFirstRectToTheSecond() {
        assertEquals(range(0, 2), getSelectionBounds(layout, point(115, 205), point(105, 230), origin, null));
        assertEquals(range(6, 8), getSelectionBounds(layout, point(105, 900), point(115, 230), origin, null));
        assertEquals(TextRanges.NONE, getSelectionBounds(layout, point(105, 900), point(115, 900), origin, null));
        Bounds overB = new Bounds(110, 200, 120, 220);
        Bounds overE = new Bounds(100, 220, 110, 240);
        // overB covers "b" at offset 1 and overE covers "e" at offset 6, so the range runs to just
        // past e, ending at 7.
        assertEquals(range(1, 7), getRangeForRects(new TextFieldLayoutState(new LayoutResultHolder(layout), origin), overB, overE, 0));
        assertEquals(TextRanges.NONE, getRangeForRects(new TextFieldLayoutState(null, origin), overB, overE, 0));
        assertEquals(range(1, 7), getRangeForRectsFromState(new FieldLayoutState(layout, origin), overB, overE, 0));
        assertEquals(TextRanges.NONE, getRangeForRectsFromState(new FieldLayoutState(layout, origin), overB, new Bounds(0, 0, 1, 1), 0));
    }

    @Test
    public void boundariesAreWhereTheRunDirectionChanges() {
        // The offsets are a0 b1 c2, the Hebrew letters at 3 and 4, then d5, so the direction turns
        // at 3.
        LayoutResult mixed = new LayoutResult(new ParagraphLayout("abc\u05d0\u05d1d", 10, 20, 100));
        assertTrue(isBoundaryAt(mixed, 3));
        assertFalse(isBoundaryAt(mixed, 0));
        // At a line start, a run against the paragraph direction is a boundary.
        assertTrue(isBoundaryAt(new LayoutResult(new ParagraphLayout("\u05d0 a\n1\u05d0", 10, 20, 100)), 4));
    }
}
