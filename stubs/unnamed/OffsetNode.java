// Stand-in for Compose's offset modifier node: the x and y offsets (dp) it places its content at.
package unnamed;

public final class OffsetNode extends ModifierNode {
    public float x;
    public float y;
    public boolean rtlAware;
}
