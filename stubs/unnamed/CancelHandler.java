// Stand-in for a cancellation handler: unregisters the listener of a cancelled request.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1<Throwable, Unit> {
    private final ListenerRemover remover;
    private final StatusListener listener;

    public CancelHandler(int kind, ListenerRemover remover, StatusListener listener) {
        this.remover = remover;
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable cause) {
        remover.removeListener(listener);
        return Unit.INSTANCE;
    }
}
