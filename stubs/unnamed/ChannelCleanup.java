// Stand-in for kotlinx's internal cancelConsumed: cancels a channel whose consumer failed, with that failure as the cause.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelCleanup {
    public static void cancelAfterFailure(ReceiveChannel<?> channel, Throwable cause) {
        channel.cancel(cause instanceof CancellationException ? (CancellationException) cause
                : ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause));
    }
}
