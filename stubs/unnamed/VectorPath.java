// Stand-in for VectorDrawableCompat's VPath: path data and its fill type (0 winding, 1 even-odd).
package unnamed;

public abstract class VectorPath extends VectorNode {
    public PathCommand[] nodes;
    public int fillType;
}
