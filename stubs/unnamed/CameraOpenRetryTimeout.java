// Stand-in for CameraX's camera-open retry timeout value class: equal when the nanoseconds are equal.
package unnamed;

public final class CameraOpenRetryTimeout {
    public final long timeoutNs;

    public CameraOpenRetryTimeout(long timeoutNs) {
        this.timeoutNs = timeoutNs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraOpenRetryTimeout && ((CameraOpenRetryTimeout) other).timeoutNs == timeoutNs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeoutNs);
    }

    @Override
    public String toString() {
        return "CameraOpenRetryTimeout(timeoutNs=" + timeoutNs + ")";
    }
}
