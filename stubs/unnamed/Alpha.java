// Stand-in for a library alpha value.
package unnamed;

public final class Alpha {
}
