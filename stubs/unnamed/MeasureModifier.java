// Stand-in for Compose's LayoutModifierNode: measures its child and says how to place it.
package unnamed;

public interface MeasureModifier {
    boolean getIgnoresParentClip();

    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
