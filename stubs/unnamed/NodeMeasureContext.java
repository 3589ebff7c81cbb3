// Stand-in for Compose's MeasureScope of a layout node: knows its layout direction.
package unnamed;

public final class NodeMeasureContext implements DirectionAware {
    public final LayoutDirectionKind layoutDirection;

    public NodeMeasureContext(LayoutDirectionKind layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    @Override
    public LayoutDirectionKind getLayoutDirection() {
        return layoutDirection;
    }
}
