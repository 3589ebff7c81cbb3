/*
 * Exception carrying a message and an optional cause through the coded exception base.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class BackupCodedException(message: String, cause: Throwable?) :
    CodedException(message, cause)
