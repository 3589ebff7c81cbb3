// Stand-in for Compose's Placeable as seen through its measured size.
package unnamed;

public final class MeasuredItem extends Placeable {
    public final int measuredWidth;
    public final int measuredHeight;

    public MeasuredItem(int measuredWidth, int measuredHeight) {
        super(measuredWidth, measuredHeight);
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
    }
}
