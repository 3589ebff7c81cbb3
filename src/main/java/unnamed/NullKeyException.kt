/*
 * Signals a null SecureStore key through a fixed-message CodedException.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class NullKeyException : CodedException("SecureStore keys must not be null", null)
