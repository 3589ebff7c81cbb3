/*
 * Measures its single child with the incoming constraints and reports the child's width and height
 * unchanged. Placement is handed to a Placer that receives this node and the measured placeable.
 */
package unnamed;

public final class OffsetLayoutNode extends LayoutNodeBase implements MeasureModifier {
   public boolean clipToBounds;
   public float offsetX;
   public float offsetY;

   @Override
   public boolean getIgnoresParentClip() {
      return false;
   }

   @Override
   public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      Placeable placeable = measurable.measure(constraints);
      return scope.layout(
         placeable.width,
         placeable.height,
         kotlin.collections.MapsKt.emptyMap(),
         new Placer(12, this, placeable)
      );
   }
}
