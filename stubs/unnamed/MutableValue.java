// Stand-in for Compose's MutableState: a value that can be read and replaced.
package unnamed;

public final class MutableValue implements ValueHolder {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
