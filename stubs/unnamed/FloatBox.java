// Stand-in for a library float state: a mutable float.
package unnamed;

public final class FloatBox {
    public float value;

    public FloatBox(float value) {
        this.value = value;
    }
}
