// Stand-in for a library state holder: a mutable value, empty when made.
package unnamed;

public final class StateHolder {
    public Object value;
}
