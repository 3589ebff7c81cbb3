/*
 * Registers a three-layer adapter chain for AdaptedType when the class loads. visit always throws:
 * NullPointerException for null, ClassCastException otherwise.
 */
package unnamed;

public final class ClassMapperD implements Visitor {
   public static final ClassMapperD INSTANCE = new ClassMapperD();

   @Override
   public final void visit(Object value, Object sink) {
      if (value == null) {
         Sink target = (Sink)sink;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // Built inside out: AdapterFactory2(1) is adapted, wrapped with 2, adapted, wrapped with 3,
      // and adapted once more before registration.
      TypeAdapters.register(
         TypeAdapters.adapt(
            AdaptedType.class,
            TypeAdapters.wrap(
               TypeAdapters.adapt(AdaptedType.class, TypeAdapters.wrap(TypeAdapters.adapt(AdaptedType.class, new AdapterFactory2(1)), 2)), 3
            )
         )
      );
   }
}
