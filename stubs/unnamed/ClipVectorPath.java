// Stand-in for VectorDrawableCompat's VClipPath: a path that clips what is drawn after it in its group.
package unnamed;

public final class ClipVectorPath extends VectorPath {
}
