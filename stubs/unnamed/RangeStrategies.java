// Stand-in for Compose's TextInclusionStrategy constants: any overlap for selection, contained center for rects.
package unnamed;

public final class RangeStrategies {
    public static final RangeStrategy SELECTION_STRATEGY = (c, r) ->
            c.left < r.right && r.left < c.right && c.top < r.bottom && r.top < c.bottom;
    public static final RangeStrategy RECT_STRATEGY = (c, r) -> {
        float x = (c.left + c.right) / 2, y = (c.top + c.bottom) / 2;
        return x >= r.left && x < r.right && y >= r.top && y < r.bottom;
    };
}
