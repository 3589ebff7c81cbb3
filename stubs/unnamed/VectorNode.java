// Stand-in for VectorDrawableCompat's VObject: a node of a vector's group tree, with an optional name.
package unnamed;

public abstract class VectorNode {
    public String name;
}
