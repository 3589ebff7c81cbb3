/*
 * Coded exception with a fixed message and no cause.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class PackageManagerNotFoundException : CodedException("Package Manager not found", null)
