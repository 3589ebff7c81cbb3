/*
 * Exception subclass of BaseException that takes a message and an optional cause.
 */
package unnamed

class BridgeException(message: String, cause: Throwable?) : BaseException(message, cause)
