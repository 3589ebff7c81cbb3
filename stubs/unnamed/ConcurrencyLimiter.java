// Stand-in for a concurrency limit: a semaphore with the given number of permits.
package unnamed;

import java.util.concurrent.Semaphore;

public final class ConcurrencyLimiter extends Semaphore {
    public ConcurrencyLimiter(int permits) {
        super(permits);
    }
}
