// Stand-in for WorkManager's setForegroundAsync body (lambda kind 8, the only kind created): asks the
// worker's foreground updater to promote the work and waits until it has.
package unnamed;

import android.content.Context;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class LambdaTask implements Function0<Object> {
    private final ForegroundUpdater updater;
    private final UUID id;
    private final ForegroundInfo info;
    private final Context context;

    public LambdaTask(ForegroundUpdater updater, UUID id, int kind, ForegroundInfo info, Context context) {
        this.updater = updater;
        this.id = id;
        this.info = info;
        this.context = context;
    }

    @Override
    public Object invoke() {
        try {
            return updater.setForegroundAsync(context, id, info).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
