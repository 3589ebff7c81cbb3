/*
 * Registers a binding for MarkerClass in a static initializer. Its visit always throws:
 * NullPointerException for a null value, ClassCastException otherwise.
 */
package unnamed;

public final class ClassMapperA implements Visitor {
   public static final ClassMapperA INSTANCE = new ClassMapperA();

   @Override
   public final void visit(Object value, Object sink) {
      if (value == null) {
         Sink target = (Sink)sink;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      TypeAdapters.register(
         TypeRegistry.bind(
            MarkerClass.class, TypeAdapters.tagged(TypeRegistry.bind(MarkerClass.class, new ClassSetup(1)), 2)
         )
      );
   }
}
