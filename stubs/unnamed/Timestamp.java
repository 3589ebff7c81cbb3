// Stand-in for a point in time handed to a duration provider.
package unnamed;

public interface Timestamp {
}
