/*
 * Static helpers for text selection that handle ranges packed into a long, start in the high 32
 * bits and end in the low 32, and points packed the same way with x high and y low. Point helpers
 * map a touch point into local coordinates, find its line within a slop margin, and ask the
 * paragraph layout for an offset or a range. Rectangle helpers join two bounds into one range from
 * the first range's start to the second's end, returning TextRanges.NONE when layout, coordinates
 * or a hit is missing. Code-point helpers classify whitespace, breakable space and punctuation for
 * word-range work.
 */
package unnamed;

import android.graphics.PointF;

public abstract class TextSelectionUtils {
    /*
     * Expands the given [range] over the breakable whitespace before or after it when the other
     * side of the range borders whitespace or punctuation.
     */
    public static final long expandWordRange(long range, CharSequence charSequence) {
        int length = charSequence.length();
        int start = (int) (range >> 32);
        int end = (int) (range & 4294967295L);
        // Line feed (10) stands in for a missing neighbour at either text edge: it counts as
        // whitespace, so an edge acts as a boundary, but it is not a breakable space, so nothing
        // is absorbed past the edge.
        int codePoint = 10;
        int codePointBefore = start > 0 ? Character.codePointBefore(charSequence, start) : 10;
        if (end < length) {
            codePoint = Character.codePointAt(charSequence, end);
        }
        // Example: in "foo bar" with range 4..7, a breakable space precedes the range and the end
        // meets the text edge, so start walks back to 3 and 3..7 is returned.
        if (isBreakableSpace(codePointBefore)) {
            if (isWhitespaceChar(codePoint) || isPunctuation(codePoint)) {
                // Steps back one code point at a time, a surrogate pair counting as two chars,
                // stopping at the text start or the first code point that is not a breakable
                // space.
                do {
                    start -= Character.charCount(codePointBefore);
                    if (start == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(charSequence, start);
                } while (isBreakableSpace(codePointBefore));
                return RangePacker.pack(start, end);
            }
        } else if (isBreakableSpace(codePoint) && (isWhitespaceChar(codePointBefore) || isPunctuation(codePointBefore))) {
            do {
                end += Character.charCount(codePoint);
                if (end == charSequence.length()) {
                    break;
                }
                codePoint = Character.codePointAt(charSequence, end);
            } while (isBreakableSpace(codePoint));
            return RangePacker.pack(start, end);
        }
        return range;
    }

    /*
     * Returns the text range hit by the horizontal span between the two points on the line they
     * touch.
     */
    public static final long getSelectionBounds(LayoutResult layoutResult, long startPoint, long endPoint, Coordinates coordinates, TouchConfig touchConfig) {
        if (layoutResult == null || coordinates == null) {
            return TextRanges.NONE;
        }
        ParagraphLayout paragraphs = layoutResult.paragraphs;
        long localStart = coordinates.toLocal(startPoint);
        long localEnd = coordinates.toLocal(endPoint);
        // Each point is tested on its own line; if only one hits a line that line is used, and if
        // both do the smaller line index wins.
        int line = getLineIndexForPoint(paragraphs, localStart, touchConfig);
        int endLine = getLineIndexForPoint(paragraphs, localEnd, touchConfig);
        if (line == -1) {
            if (endLine == -1) {
                return TextRanges.NONE;
            }
            line = endLine;
        } else if (endLine != -1) {
            line = Math.min(line, endLine);
        }
        float top = paragraphs.lineTop(line);
        float bottom = paragraphs.lineBottom(line);
        // A band only 0.2 high around the line's vertical centre keeps the hit rectangle to that
        // single line.
        float centerY = (top + bottom) / 2.0f;
        int startX = (int) (localStart >> 32);
        int endX = (int) (localEnd >> 32);
        // Taking min and max of the two x values makes the result independent of point order;
        // granularity 0 is passed with the selection strategy.
        return paragraphs.rangeForRect(new Bounds(Math.min(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX)), centerY - 0.1f, Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX)), centerY + 0.1f), 0, RangeStrategies.SELECTION_STRATEGY);
    }

    /*
     * Returns the range from the start of [startRect]'s range to the end of [endRect]'s range.
     */
    public static final long getRangeForRects(TextFieldLayoutState state, Bounds startRect, Bounds endRect, int granularity) {
        // Both rectangles must hit text; a collapsed range for either one gives no range at all.
        long startRange = getRangeForBounds(state, startRect, granularity);
        if (TextRanges.isCollapsed(startRange)) {
            return TextRanges.NONE;
        }
        long endRange = getRangeForBounds(state, endRect, granularity);
        if (TextRanges.isCollapsed(endRange)) {
            return TextRanges.NONE;
        }
        // Example: ranges 5..9 and 20..24 give 5..24; no ordering is applied between the two
        // rectangles.
        int start = (int) (startRange >> 32);
        int end = (int) (endRange & 4294967295L);
        return RangePacker.pack(start, end);
    }

    /*
     * Returns the range from the start of [startRect]'s range to the end of [endRect]'s range in
     * the text field.
     */
    public static final long getRangeForRectsFromState(FieldLayoutState state, Bounds startRect, Bounds endRect, int granularity) {
        // Same joining rule as getRangeForRects, with each range taken from a FieldLayoutState
        // through getRangeForStateBounds.
        long startRange = getRangeForStateBounds(state, startRect, granularity);
        if (TextRanges.isCollapsed(startRange)) {
            return TextRanges.NONE;
        }
        long endRange = getRangeForStateBounds(state, endRect, granularity);
        if (TextRanges.isCollapsed(endRange)) {
            return TextRanges.NONE;
        }
        int start = (int) (startRange >> 32);
        int end = (int) (endRange & 4294967295L);
        return RangePacker.pack(start, end);
    }

    /*
     * Returns whether the text direction changes at [offset].
     */
    public static final boolean isBoundaryAt(LayoutResult layoutResult, int offset) {
        ParagraphLayout paragraphs = layoutResult.paragraphs;
        int line = paragraphs.lineForOffset(offset);
        // Inside a line the bidi run at offset is compared with the run at offset - 1; at a line
        // start or end, where offset - 1 may sit on another line, it is compared with the
        // paragraph direction instead.
        if (offset != layoutResult.lineStart(line) && offset != paragraphs.lineEnd(line, false)) {
            if (layoutResult.bidiRunDirection(offset) != layoutResult.bidiRunDirection(offset - 1)) {
                return true;
            }
            return false;
        } else if (layoutResult.paragraphDirection(offset) != layoutResult.bidiRunDirection(offset)) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Returns the range of whitespace surrounding [offset].
     */
    public static final long getWordAt(int offset, CharSequence charSequence) {
        int length = charSequence.length();
        int start = offset;
        // Scans back over whitespace before offset, then forward from offset; if neither side is
        // whitespace the result is collapsed at offset. Example: "a   b" at offset 2 gives 1..4.
        while (start > 0) {
            int codePointBefore = Character.codePointBefore(charSequence, start);
            if (!isWhitespaceChar(codePointBefore)) {
                break;
            }
            start -= Character.charCount(codePointBefore);
        }
        while (offset < length) {
            int codePointAt = Character.codePointAt(charSequence, offset);
            if (!isWhitespaceChar(codePointAt)) {
                break;
            }
            offset += Character.charCount(codePointAt);
        }
        return RangePacker.pack(start, offset);
    }

    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        // Covers all seven Unicode punctuation categories; symbols such as '+' or '$' do not
        // count.
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION || type == Character.START_PUNCTUATION;
    }

    public static final boolean isWhitespaceChar(int codePoint) {
        // 160 is the no-break space, which Character.isWhitespace excludes, so it is added
        // explicitly.
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    public static final boolean isBreakableSpace(int codePoint) {
        if (!isWhitespaceChar(codePoint)) {
            return false;
        }
        int type = Character.getType(codePoint);
        // Line and paragraph separators and line feed are whitespace but not breakable, so
        // word-range expansion never crosses them.
        if (type == Character.PARAGRAPH_SEPARATOR || type == Character.LINE_SEPARATOR || codePoint == 10) {
            return false;
        }
        return true;
    }

    public static final long packPoint(PointF pointF) {
        float x = pointF.x;
        float y = pointF.y;
        // The mask on y keeps its sign extension from overwriting the x bits in the high half.
        return ((long) Float.floatToRawIntBits(x)) << 32 | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final int getLineIndexForPoint(ParagraphLayout paragraphs, long point, TouchConfig touchConfig) {
        // Slop widens the accepted area on every side of the line; without a config the point must
        // fall inside the line box itself.
        float slop = touchConfig != null ? touchConfig.getSlop() : 0.0f;
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        // lineForY picks a candidate line, and the check below rejects y lying more than slop
        // above its top or below its bottom.
        int line = paragraphs.lineForY(y);
        if (y < paragraphs.lineTop(line) - slop || y > paragraphs.lineBottom(line) + slop) {
            return -1;
        }
        float x = Float.intBitsToFloat((int) (point >> 32));
        // Example: with width 300 and slop 8, any x from -8 to 308 is accepted.
        if (x < (-slop) || x > paragraphs.width + slop) {
            return -1;
        }
        return line;
    }

    public static final int getOffsetForPoint(ParagraphLayout paragraphs, long point, Coordinates coordinates, TouchConfig touchConfig) {
        if (coordinates == null) {
            return -1;
        }
        long local = coordinates.toLocal(point);
        int line = getLineIndexForPoint(paragraphs, local, touchConfig);
        if (line == -1) {
            return -1;
        }
        float top = paragraphs.lineTop(line);
        float bottom = paragraphs.lineBottom(line);
        // The line's vertical centre is handed to Offsets.copy with the local point, so the offset
        // is looked up in the middle of the hit line even when the touch lies near its edge.
        return paragraphs.offsetForPosition(Offsets.copy(local, 1, (top + bottom) / 2.0f));
    }

    public static final long getRangeForBounds(TextFieldLayoutState state, Bounds bounds, int granularity) {
        ParagraphLayout paragraphs;
        LayoutResultHolder holder = state.getLayoutResult();
        if (holder != null) {
            // The layout sits inside a holder here, while getRangeForStateBounds receives the
            // layout result directly.
            paragraphs = holder.value.paragraphs;
        } else {
            paragraphs = null;
        }
        Coordinates coordinates = state.getCoordinates();
        RangeStrategy strategy = RangeStrategies.RECT_STRATEGY;
        if (paragraphs == null || coordinates == null) {
            return TextRanges.NONE;
        }
        // Translating by the local position of the origin moves the bounds into the layout's
        // coordinate space before the lookup.
        return paragraphs.rangeForRect(bounds.translate(coordinates.toLocal(0)), granularity, strategy);
    }

    public static final long getRangeForStateBounds(FieldLayoutState state, Bounds bounds, int granularity) {
        ParagraphLayout paragraphs;
        LayoutResult layoutResult = state.getLayoutResult();
        if (layoutResult != null) {
            paragraphs = layoutResult.paragraphs;
        } else {
            paragraphs = null;
        }
        Coordinates coordinates = state.getCoordinates();
        RangeStrategy strategy = RangeStrategies.RECT_STRATEGY;
        if (paragraphs == null || coordinates == null) {
            return TextRanges.NONE;
        }
        return paragraphs.rangeForRect(bounds.translate(coordinates.toLocal(0)), granularity, strategy);
    }
}
