// Stand-in for a Compose composition local declaration.
package unnamed;

public final class LocalStore {
    public static final ScopedLocal LOCAL = new ScopedLocal();
}
