/*
 * Function reference, exposed as a shared singleton, that wraps each JavaScriptTypedArray it
 * receives in a new TypedArrayWrapper. The super constructor is given arity 1, the owner class,
 * the constructor name and its JVM descriptor.
 */
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

import kotlin.jvm.functions.Function1;

public final class JavaScriptTypedArrayFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

  public static final JavaScriptTypedArrayFactory factory = new JavaScriptTypedArrayFactory(1, TypedArrayWrapper.class, "<init>", "<init>(Lexpo/modules/kotlin/jni/JavaScriptTypedArray;)V", 0);

  public JavaScriptTypedArrayFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj) {
    JavaScriptTypedArray javaScriptArray = (JavaScriptTypedArray) obj;
    // Null-checks the argument so a null array fails here rather than inside the wrapper.
    javaScriptArray.getClass();
    return new TypedArrayWrapper(javaScriptArray);
  }
}
