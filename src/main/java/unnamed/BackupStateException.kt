/*
 * Exception with a message and an optional cause, built on BaseException.
 */
package unnamed

class BackupStateException(message: String, cause: Throwable?) : BaseException(message, cause)
