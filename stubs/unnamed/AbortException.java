// Stand-in for kotlinx's AbortFlowException: ends a collection early, owned by the collector that threw it.
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortException extends CancellationException {
    public final Object owner;

    public AbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
