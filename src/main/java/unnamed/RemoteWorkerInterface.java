/*
 * Binder interface whose descriptor is the dollar-separated name with '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteWorkerInterface extends IInterface {
    public static final String DESCRIPTOR = "androidx$work$multiprocess$IListenableWorkerImpl".replace('$', '.');
}
