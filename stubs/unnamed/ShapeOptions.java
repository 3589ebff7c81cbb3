// Stand-in for the options a shape executor config is made from (it reads none of them).
package unnamed;

public final class ShapeOptions {
}
