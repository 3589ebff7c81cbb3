// Stand-in for a Compose semantics key whose value is an Int.
package unnamed;

public final class IntStyleKey extends PropertyKey {
    public IntStyleKey(String name) {
        super(name);
    }
}
