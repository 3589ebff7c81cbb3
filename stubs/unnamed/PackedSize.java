// Stand-in for Compose's IntSize: width in the high and height in the low 32 bits.
package unnamed;

public record PackedSize(long packedValue) {
}
