/*
 * Carries a message and cause as an Expo CodedException.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class CodedSecureException(message: String?, cause: Throwable?) : CodedException(message, cause)
