// Stand-in for Compose's IntOffset: x in the high and y in the low 32 bits.
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
