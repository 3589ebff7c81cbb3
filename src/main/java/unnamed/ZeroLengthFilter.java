/*
 * Filter interface whose default checks accept every long and int value; an implementer overrides
 * a check to reject values.
 */
package unnamed;

public interface ZeroLengthFilter {
   default boolean acceptLong(long value) {
      return true;
   }

   default boolean acceptInt(int value) {
      return true;
   }
}
