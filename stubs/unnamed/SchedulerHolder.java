// Stand-in for a library singleton marker object (also the type of the composer's empty-slot marker).
package unnamed;

public class SchedulerHolder {
    public static final SchedulerHolder INSTANCE = new SchedulerHolder();
}
