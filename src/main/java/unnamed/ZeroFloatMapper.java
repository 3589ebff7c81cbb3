/*
 * FloatMapper that maps every input, including NaN and infinities, to 0.0f.
 */
package unnamed;

public final class ZeroFloatMapper implements FloatMapper {
    @Override
    public final float map(float v) {
        return 0.0f;
    }
}
