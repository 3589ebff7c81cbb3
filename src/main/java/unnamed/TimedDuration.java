/*
 * Gives a duration in microseconds equal to the lead plus tail seconds, ignoring the three
 * timestamps. For example, lead 2 and tail 3 give 5,000,000.
 */
package unnamed;

public interface TimedDuration extends DurationProvider {
   int getLeadSeconds();

   int getTailSeconds();

   @Override
   default long durationMicros(Timestamp first, Timestamp second, Timestamp third) {
      int tail = this.getTailSeconds();
      return (this.getLeadSeconds() + tail) * 1000000L;
   }
}
