// Stand-in for a Compose composition local declaration.
package unnamed;

public final class LocalTable {
    public static final ScopedLocal LOCAL = new ScopedLocal();
}
