// Stand-in for a two-argument consumer (value, output) that generated encoders implement.
package unnamed;

public interface Consumer2 {
    void accept(Object value, Object output);
}
