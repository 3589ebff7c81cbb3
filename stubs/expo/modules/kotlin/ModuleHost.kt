// Stand-in for the JavaScript host (Expo on React Native): it registers modules by name, calls their
// functions with JavaScript values (promise functions on a module queue), and hands on events and
// activity callbacks.
package expo.modules.kotlin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.events.OnActivityResultPayload
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.types.Either
import java.lang.reflect.Modifier
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FunctionKind
import unnamed.ModuleDefinitionData
import unnamed.PromiseCallback

class ModuleHost(val reactContext: ReactApplicationContext) {
  private val modules = LinkedHashMap<String, ModuleDefinitionData>()
  private val queue = Executors.newSingleThreadExecutor()

  /** Receives what modules send to JavaScript. */
  var eventListener: (String, Map<*, *>?) -> Unit = { _, _ -> }

  fun register(module: Module): String {
    module.appContext = AppContext(reactContext, this)
    val definition = module.definition()
    modules[definition.name] = definition
    return definition.name
  }

  fun sendEvent(name: String, body: Map<*, *>?) = eventListener(name, body)

  /** JavaScript added its first listener to the module's events. */
  fun startObserving(moduleName: String) = definition(moduleName).onStartObserving.forEach { it() }

  fun onNewIntent(intent: Intent) = modules.values.forEach { d -> d.onNewIntent.forEach { it(intent) } }

  fun onActivityResult(activity: Activity, payload: OnActivityResultPayload) =
    modules.values.forEach { d -> d.onActivityResult.forEach { it(activity, payload) } }

  /** Calls a function as JavaScript would; the promise settles with its result or its error. */
  fun call(moduleName: String, functionName: String, args: List<Any?>): Result {
    val function = definition(moduleName).functions[functionName]
      ?: throw IllegalArgumentException("$moduleName has no function $functionName")
    val values = Array(args.size) { i -> convert(args[i], function.argTypes.getOrNull(i)) }
    val result = Result()
    val run = Runnable {
      try {
        val value = runBlocking { function.body(values, result) }
        if (function.kind != FunctionKind.PROMISE) result.resolve(if (value == Unit) null else value)
      } catch (e: CodedException) {
        result.reject(e)
      } catch (e: Throwable) {
        result.reject("ERR_UNEXPECTED", e.message ?: e.toString(), e)
      }
    }
    if (function.kind == FunctionKind.SYNC) run.run() else queue.execute(run)
    return result
  }

  private fun definition(moduleName: String) =
    modules[moduleName] ?: throw IllegalArgumentException("No module named $moduleName")

  /** A promise as JavaScript sees it: settled once, with a value or a code and message. */
  class Result : PromiseCallback {
    private val done = CountDownLatch(1)
    @Volatile var value: Any? = null
    @Volatile var code: String? = null
    @Volatile var message: String? = null

    val isSettled get() = done.count == 0L

    override fun resolve(value: Any?) = settle { this.value = value }

    override fun reject(code: String, message: String?, cause: Throwable?) = settle {
      this.code = code
      this.message = message
    }

    private fun settle(set: () -> Unit) {
      if (isSettled) return
      set()
      done.countDown()
    }

    /** Waits for the promise, running [pump] (the main looper's work) while it waits. */
    fun await(timeoutMillis: Long, pump: Runnable): Result {
      val end = System.currentTimeMillis() + timeoutMillis
      while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) pump.run()
      pump.run()
      return this
    }
  }

  companion object {
    /** JavaScript values from JSON: objects become maps, arrays lists. */
    @JvmStatic
    fun fromJson(json: Any?): Any? = when (json) {
      is JSONObject -> json.keys().asSequence().associateWith { fromJson(json.get(it)) }
      is JSONArray -> (0 until json.length()).map { fromJson(json.get(it)) }
      JSONObject.NULL -> null
      else -> json
    }

    /** A JavaScript value as the parameter's type takes it, as Expo's converters make it. */
    private fun convert(value: Any?, type: KType?): Any? =
      convert(value, (type?.classifier as? KClass<*>)?.java ?: Any::class.java, type?.arguments.orEmpty().mapNotNull { it.type })

    private fun convert(value: Any?, type: Class<*>, typeArgs: List<KType> = listOf()): Any? {
      val cls = type.kotlin.javaObjectType
      return when {
        value == null -> null
        value is Number -> when (cls) {
          Integer::class.java -> value.toInt()
          java.lang.Long::class.java -> value.toLong()
          java.lang.Float::class.java -> value.toFloat()
          java.lang.Double::class.java -> value.toDouble()
          else -> value
        }
        cls.isInstance(value) -> value
        // An Either holds the value as the first of its types that takes it.
        cls == Either::class.java ->
          Either<Any, Any>(typeArgs.firstNotNullOf { runCatching { convert(value, it) }.getOrNull() })
        // An enum constant by its JavaScript value (its first property) or by its name.
        cls.isEnum -> {
          val jsValue = cls.declaredFields.firstOrNull { !Modifier.isStatic(it.modifiers) }?.apply { isAccessible = true }
          cls.enumConstants.first { c -> (c as Enum<*>).name == value || jsValue?.get(c) == value }
        }
        cls == Uri::class.java -> Uri.parse(value as String)
        cls == ReadableArray::class.java -> ReadableArray { ArrayList<Any?>(value as List<*>) }
        // An object into a record: each field set from the property of its name, the others keep their defaults.
        value is Map<*, *> -> cls.getDeclaredConstructor().newInstance().also { record ->
          cls.declaredFields.filter { value.containsKey(it.name) }.forEach {
            it.isAccessible = true
            it.set(record, convert(value[it.name], it.type))
          }
        }
        // Else a class made from the one value its constructor takes (a video source from its URI).
        else -> cls.constructors.single { it.parameterCount == 1 }.let { it.newInstance(convert(value, it.parameterTypes[0])) }
      }
    }
  }
}
