// Stand-in for Compose's IntrinsicMeasureScope view of the layout direction.
package unnamed;

public interface DirectionAware {
    LayoutDirectionKind getLayoutDirection();
}
