// Stand-in for a library long state: a mutable long.
package unnamed;

public final class LongState {
    public long value;

    public LongState(long value) {
        this.value = value;
    }
}
