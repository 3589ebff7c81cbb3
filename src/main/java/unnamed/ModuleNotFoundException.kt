package unnamed

import expo.modules.kotlin.exception.CodedException

/**
 * Open for subclasses; the message names the missing type.
 */
open class ModuleNotFoundException(type: TypeKey) : CodedException("$type module not found, make sure that everything is linked correctly", null)
