// Stand-in for the data attached to an impression request.
package unnamed;

public final class ImpressionData {
}
