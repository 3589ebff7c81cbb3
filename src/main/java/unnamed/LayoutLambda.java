/*
 * A placement callback with two modes picked by the constructor: mode 0 lays out icon placeables
 * at the left and label placeables after them, and mode 1 places one icon inside a slot using the
 * slot's alignment. invoke receives the LayoutPlacer, casts the stored fields by mode and returns
 * Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function1 {
    public final int mode;
    public final Object source;
    public final int width;
    public final Object placeables;
    public final int height;
    public final Object scope;

    /**
     * In this mode width is only the fallback for the label offset, and height centers every
     * placeable vertically.
     */
    public LayoutLambda(ArrayList iconPlaceables, ItemLayout layout, int width, ArrayList labelPlaceables, int height) {
        mode = 0;

        this.source = iconPlaceables;
        this.scope = layout;
        this.width = width;
        this.placeables = labelPlaceables;
        this.height = height;
    }

    public LayoutLambda(AlignedNode node, int width, MeasuredItem placeable, int height, NodeMeasureContext context) {
        mode = 1;

        this.source = node;
        this.width = width;
        this.placeables = placeable;
        this.height = height;
        this.scope = context;
    }

    @Override
    public Object invoke(Object argument) {
        switch (mode) {
            case 0: {
                ArrayList iconPlaceables = (ArrayList) source;
                ItemLayout layout = (ItemLayout) scope;
                ArrayList labelPlaceables = (ArrayList) placeables;

                LayoutPlacer placer = (LayoutPlacer) argument;

                int size = iconPlaceables.size();
                for (int i = 0; i < size; i++) {
                    MeasuredItem placeable = (MeasuredItem) iconPlaceables.get(i);
                    // Icons sit at x 0, centered: a height of 48 and a placeable height of 24 give
                    // y 12, and integer division rounds odd differences toward zero.
                    LayoutPlacer.place(placer, placeable, 0, (height - placeable.measuredHeight) / 2);
                }

                ItemLayoutDefaults defaults = ItemLayoutDefaults.INSTANCE;
                int iconSpace = placer.toPx(18.0F);
                int labelStart = placer.toPx(8.0F) + iconSpace;
                // Uses the measured width when available, the given width otherwise.
                ValueHolder measuredWidth = layout.measuredWidth;
                // If toPx returns 36 for 18 and 16 for 8, and the width is 40, labelX is 92.
                int labelX = labelStart + (measuredWidth != null ? ((Number) measuredWidth.getValue()).intValue() : width);

                int labelCount = labelPlaceables.size();
                for (int i = 0; i < labelCount; i++) {
                    MeasuredItem labelPlaceable = (MeasuredItem) labelPlaceables.get(i);
                    placer.placeWithZ(labelPlaceable, labelX, (height - labelPlaceable.measuredHeight) / 2, 0.0F);
                }

                return Unit.INSTANCE;
            }
            default: {
                AlignedNode iconSlot = (AlignedNode) source;
                MeasuredItem iconPlaceable = (MeasuredItem) placeables;
                DirectionAware direction = (NodeMeasureContext) scope;

                LayoutPlacer placer = (LayoutPlacer) argument;

                Function2 alignment = iconSlot.alignment;
                // Free space packed as width in the high and height in the low 32 bits.
                long freeSpace = (long) (width - iconPlaceable.measuredWidth) << 32 | height - iconPlaceable.measuredHeight & 0xffffffffL;
                // The alignment maps the free space and layout direction to a packed offset, and
                // that offset places the icon.
                LayoutPlacer.placeAtOffset(placer, iconPlaceable,
                        ((PackedOffset) alignment.invoke(new PackedSize(freeSpace), direction.getLayoutDirection())).packedValue);

                return Unit.INSTANCE;
            }
        }
    }
}
