// Stand-in for Compose's TextLayoutResultProxy: the layout result it holds.
package unnamed;

public final class LayoutResultHolder {
    public final LayoutResult value;

    public LayoutResultHolder(LayoutResult value) {
        this.value = value;
    }
}
