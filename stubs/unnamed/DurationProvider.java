// Stand-in for something that gives a duration in microseconds from three timestamps.
package unnamed;

public interface DurationProvider {
    long durationMicros(Timestamp first, Timestamp second, Timestamp third);
}
