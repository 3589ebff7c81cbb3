/*
 * Immutable event that wraps a SurfaceOutput, with equality based on the identity of the wrapped
 * output.
 */
package unnamed;

public final class SurfaceOutputEvent {
    public final SurfaceOutput surfaceOutput;

    public SurfaceOutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SurfaceOutputEvent) {
            // This is a reference comparison, so two events that wrap distinct but equal outputs
            // are not equal. hashCode still agrees, because identical references give identical
            // hashes.
            return this.surfaceOutput == ((SurfaceOutputEvent) other).surfaceOutput;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the event was built with a null surfaceOutput.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
