// Stand-in for Kotlin's () -> Any? lambdas under a plain name: a value made on demand.
package unnamed;

public interface Producer extends kotlin.jvm.functions.Function0<Object> {
}
