// Stand-in for a library modifier that tags a chain with a shared resource key.
package unnamed;

public final class ResourceLookup {
    public static ContextValue resolve(ContextValue modifier, Object key) {
        return modifier.then("resource", key);
    }
}
