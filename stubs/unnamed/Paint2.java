// Stand-in for the library's brush.
package unnamed;

public final class Paint2 {
}
