// Stand-in for a two-argument visitor (value, sink); callers reach an implementation by either name.
package unnamed;

public interface Visitor {
    // An implementation overrides one of the two; the other forwards to it.
    default void visit(Object value, Object sink) {
        accept(value, sink);
    }

    default void accept(Object value, Object sink) {
        visit(value, sink);
    }
}
