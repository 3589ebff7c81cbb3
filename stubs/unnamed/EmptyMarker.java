// Stand-in for Composer.Empty: the value an unfilled remembered slot holds.
package unnamed;

public final class EmptyMarker {
    public static final SchedulerHolder EMPTY = new SchedulerHolder();
}
