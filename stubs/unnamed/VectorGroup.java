// Stand-in for VectorDrawableCompat's VGroup: child nodes under a local transform.
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class VectorGroup extends VectorNode {
    public final ArrayList<VectorNode> children = new ArrayList<>();
    public final Matrix localMatrix = new Matrix();
    /** Parent transforms times localMatrix, set while drawing. */
    public final Matrix stackedMatrix = new Matrix();

    public VectorGroup() {
    }

    /** Copies the groups below (paths are shared) and registers named groups in targets. */
    public VectorGroup(VectorGroup copy, TargetMap targets) {
        name = copy.name;
        localMatrix.set(copy.localMatrix);
        for (VectorNode child : copy.children) {
            children.add(child instanceof VectorGroup ? new VectorGroup((VectorGroup) child, targets) : child);
        }
        if (name != null) {
            targets.put(name, this);
        }
    }
}
