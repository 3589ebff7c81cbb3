// Stand-in for Compose's legacy TextFieldState: its current layout and coordinates, either of which may be missing (null).
package unnamed;

public final class FieldLayoutState {
    private final LayoutResult layoutResult;
    private final Coordinates coordinates;

    public FieldLayoutState(LayoutResult layoutResult, Coordinates coordinates) {
        this.layoutResult = layoutResult;
        this.coordinates = coordinates;
    }

    public LayoutResult getLayoutResult() {
        return layoutResult;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
