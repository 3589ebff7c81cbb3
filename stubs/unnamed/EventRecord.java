// Stand-in for an ML Kit log event holder.
package unnamed;

public final class EventRecord extends ResultHolder {
}
