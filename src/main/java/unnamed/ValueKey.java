/*
 * A key whose equality and hash depend only on value, so two keys with equal values but different
 * descriptors are equal; value must be non-null, since both methods call it.
 */
package unnamed;

public final class ValueKey {
    public final Object value;
    public final Producer descriptor;

    public ValueKey(Object value, Producer descriptor) {
        this.value = value;
        this.descriptor = descriptor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        ValueKey valueKey = (ValueKey) other;

        if (!value.equals(valueKey.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
