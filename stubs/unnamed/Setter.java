// Stand-in for a library boolean property setter.
package unnamed;

public interface Setter {
    void setValue(boolean value);
}
