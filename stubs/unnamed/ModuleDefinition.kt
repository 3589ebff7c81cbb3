// Stand-in for Expo's module definition DSL: ModuleDefinition { Name(); Events(); Function(); AsyncFunction(); ... }
// and module { name(); ... }, which record a module's name, events, functions and listeners for the host.
package unnamed

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.events.OnActivityResultPayload
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.typeOf

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()

fun module(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData = ModuleDefinition(block)

/** How the host runs a function: at once on the caller's thread, on the module queue, or with a promise it settles itself. */
enum class FunctionKind { SYNC, ASYNC, PROMISE }

class FunctionEntry(
  val kind: FunctionKind,
  /** The types the parameters take, which tell the host how to convert JavaScript values. */
  val argTypes: List<KType>,
  val body: suspend (Array<Any?>, PromiseCallback) -> Any?
)

class ModuleDefinitionData(
  val name: String,
  val events: List<String>,
  val functions: Map<String, FunctionEntry>,
  val onStartObserving: List<() -> Unit>,
  val onNewIntent: List<(Intent) -> Unit>,
  val onActivityResult: List<(Activity, OnActivityResultPayload) -> Unit>
)

class ModuleDefinitionBuilder {
  private var name = ""
  private val events = ArrayList<String>()
  private val functions = LinkedHashMap<String, FunctionEntry>()
  private val onStartObserving = ArrayList<() -> Unit>()
  private val onNewIntent = ArrayList<(Intent) -> Unit>()
  private val onActivityResult = ArrayList<(Activity, OnActivityResultPayload) -> Unit>()

  fun build() = ModuleDefinitionData(name, events, functions, onStartObserving, onNewIntent, onActivityResult)

  fun Name(name: String) {
    this.name = name
  }

  fun name(name: String) = Name(name)

  fun Events(vararg names: String) {
    events.addAll(names)
  }

  fun OnStartObserving(body: () -> Unit) {
    onStartObserving.add(body)
  }

  fun OnNewIntent(body: (Intent) -> Unit) {
    onNewIntent.add(body)
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    onActivityResult.add(body)
  }

  fun add(name: String, kind: FunctionKind, argTypes: List<KType>, body: suspend (Array<Any?>, PromiseCallback) -> Any?) {
    functions[name] = FunctionEntry(kind, argTypes, body)
  }

  // Kotlin forms: the lambda's parameter types tell the host how to convert JavaScript values.
  inline fun <reified R> Function(name: String, noinline body: () -> R) =
    add(name, FunctionKind.SYNC, listOf()) { _, _ -> body() }

  inline fun <reified R> AsyncFunction(name: String, noinline body: suspend () -> R) =
    add(name, FunctionKind.ASYNC, listOf()) { _, _ -> body() }

  /** AsyncFunction("name") Coroutine { ... }: a suspending body. */
  fun AsyncFunction(name: String) = CoroutineFunction(this, name)

  class CoroutineFunction(val builder: ModuleDefinitionBuilder, val name: String) {
    inline infix fun <reified R> Coroutine(noinline body: suspend () -> R) = builder.AsyncFunction(name, body)
  }

  // Java forms, as Expo compiles them: bodies over the argument array, with the promise when they settle it.
  fun AsyncFunctionComponent(name: String, argTypes: Array<Class<*>>, body: Function1<Array<Any?>, Any?>) =
    add(name, FunctionKind.ASYNC, argTypes.map { Reflection.typeOf(it) }) { a, _ -> body.invoke(a) }

  fun AsyncFunctionWithPromiseComponent(name: String, argTypes: Array<Class<*>>, body: Function2<Array<Any?>, PromiseCallback, Any?>) =
    AsyncFunctionWithPromiseComponent(name, argTypes.map { Reflection.typeOf(it) }.toTypedArray(), body)

  /** With the parameters' full types (a library's type producers), as generic parameters need. */
  fun AsyncFunctionWithPromiseComponent(name: String, argTypes: Array<KType>, body: Function2<Array<Any?>, PromiseCallback, Any?>) =
    add(name, FunctionKind.PROMISE, argTypes.toList()) { a, p -> body.invoke(a, p) }
}

// Functions with parameters are extensions, so that a lambda without parameters picks the member form.
inline fun <reified P0, reified R> ModuleDefinitionBuilder.Function(name: String, noinline body: (P0) -> R) =
  add(name, FunctionKind.SYNC, listOf(typeOf<P0>())) { a, _ -> body(a[0] as P0) }

inline fun <reified P0, reified R> ModuleDefinitionBuilder.AsyncFunction(name: String, noinline body: suspend (P0) -> R) =
  add(name, FunctionKind.ASYNC, listOf(typeOf<P0>())) { a, _ -> body(a[0] as P0) }

inline fun <reified P0, reified P1, reified R> ModuleDefinitionBuilder.AsyncFunction(name: String, noinline body: suspend (P0, P1) -> R) =
  add(name, FunctionKind.ASYNC, listOf(typeOf<P0>(), typeOf<P1>())) { a, _ ->
    body(a[0] as P0, a[1] as P1)
  }

inline fun <reified P0, reified P1, reified P2, reified R> ModuleDefinitionBuilder.AsyncFunction(
  name: String, noinline body: suspend (P0, P1, P2) -> R
) = add(name, FunctionKind.ASYNC, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) { a, _ ->
  body(a[0] as P0, a[1] as P1, a[2] as P2)
}

inline fun <reified P0, reified P1, reified P2, reified P3, reified P4, reified R> ModuleDefinitionBuilder.AsyncFunction(
  name: String, noinline body: suspend (P0, P1, P2, P3, P4) -> R
) = add(
  name, FunctionKind.ASYNC,
  listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>(), typeOf<P4>())
) { a, _ -> body(a[0] as P0, a[1] as P1, a[2] as P2, a[3] as P3, a[4] as P4) }

inline infix fun <reified P0, reified R> ModuleDefinitionBuilder.CoroutineFunction.Coroutine(noinline body: suspend (P0) -> R) =
  builder.AsyncFunction(name, body)
