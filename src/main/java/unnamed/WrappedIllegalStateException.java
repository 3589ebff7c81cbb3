/*
 * An IllegalStateException that carries both a message and its cause.
 */
package unnamed;

public final class WrappedIllegalStateException extends IllegalStateException {

    public WrappedIllegalStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
