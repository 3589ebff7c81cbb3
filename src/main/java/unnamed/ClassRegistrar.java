/*
 * Builds and registers a chain of nested adapter bindings once, when the class loads, and exposes
 * one shared visitor whose accept ends in an exception on every call.
 */
package unnamed;

public final class ClassRegistrar implements Visitor {

  public static final ClassRegistrar INSTANCE = new ClassRegistrar();

  static {
    // The innermost binding wraps AdapterFactory2(1), and each outer binding of TypeTokenKey wraps
    // the previous one with index 2, then 3.
    TypeAdapters.register(TypeAdapters.bind(TypeTokenKey.class, TypeAdapters.withIndex(TypeAdapters.bind(TypeTokenKey.class, TypeAdapters.withIndex(TypeAdapters.bind(TypeTokenKey.class, new AdapterFactory2(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object target, Object sinkArg) {
      // Only a null target passes; the sink is still cast.
      if (target == null) {
          Sink sink = (Sink) sinkArg;
          // Throwing null raises a NullPointerException, so even the null case ends in an
          // exception.
          throw null;
      }
      throw new ClassCastException();
  }
}
