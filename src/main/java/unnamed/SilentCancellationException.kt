/*
 * Cancellation exception that carries no stack trace, so creating it costs little.
 */
package unnamed

import java.util.concurrent.CancellationException

class SilentCancellationException(message: String) : CancellationException(message) {
    override fun fillInStackTrace(): Throwable {
        // Skip capturing a stack trace.
        stackTrace = emptyArray()
        return this
    }
}
