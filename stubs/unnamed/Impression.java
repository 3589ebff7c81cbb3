// Stand-in for an impression a request waits to see reported.
package unnamed;

public final class Impression {
}
