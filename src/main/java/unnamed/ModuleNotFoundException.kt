/*
 * Open exception whose message names the missing module through the string form of its KClass.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

open class ModuleNotFoundException(type: kotlin.reflect.KClass<*>) : CodedException("$type module not found, make sure that everything is linked correctly", null)
