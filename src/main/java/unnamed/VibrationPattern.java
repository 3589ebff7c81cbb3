/*
 * Holds three arrays that describe a vibration, and compares, hashes and prints them by content
 * rather than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class VibrationPattern {
    /**
     * All three arrays are stored as given, so changing them afterwards changes equals and
     * hashCode results.
     */
    public final long[] oldSDKPattern;
    public final int[] amplitudes;
    public final long[] timings;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            Class otherClass = other != null ? other.getClass() : null;
            // Requires the exact class; since the class is final, this rejects only null and other
            // types.
            if (VibrationPattern.class.equals(otherClass)) {
                VibrationPattern that = (VibrationPattern)other;
                return Arrays.equals(this.timings, that.timings) && Arrays.equals(this.amplitudes, that.amplitudes) && Arrays.equals(this.oldSDKPattern, that.oldSDKPattern);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the arrays in the same order that equals compares them, multiplying by 31
        // between steps, so equal contents always hash alike.
        int result = Arrays.hashCode(this.timings);
        result = result * 31 + Arrays.hashCode(this.amplitudes);
        result = result * 31 + Arrays.hashCode(this.oldSDKPattern);
        return result;
    }

    @Override
    public final String toString() {
        return "VibrationType(timings=" + Arrays.toString(this.timings) + ", amplitudes=" + Arrays.toString(this.amplitudes) + ", oldSDKPattern=" + Arrays.toString(this.oldSDKPattern) + ")";
    }

    public VibrationPattern(long[] timings, int[] amplitudes, long[] oldSDKPattern) {
        this.timings = timings;
        this.amplitudes = amplitudes;
        this.oldSDKPattern = oldSDKPattern;
    }
}
