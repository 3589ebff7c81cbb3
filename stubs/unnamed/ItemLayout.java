// Stand-in for the library's item layout state: the label width once measured, else null.
package unnamed;

public final class ItemLayout {
    public final ValueHolder measuredWidth;

    public ItemLayout(ValueHolder measuredWidth) {
        this.measuredWidth = measuredWidth;
    }
}
