// Stand-in for Compose's TextFieldLayoutState: its current layout and coordinates, either of which may be missing (null).
package unnamed;

public final class TextFieldLayoutState {
    private final LayoutResultHolder layoutResult;
    private final Coordinates coordinates;

    public TextFieldLayoutState(LayoutResultHolder layoutResult, Coordinates coordinates) {
        this.layoutResult = layoutResult;
        this.coordinates = coordinates;
    }

    public LayoutResultHolder getLayoutResult() {
        return layoutResult;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
