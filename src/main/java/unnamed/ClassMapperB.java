/*
 * Registers a chain of adapters for AdaptedType when the class loads. visit always throws:
 * NullPointerException for a null value, ClassCastException for anything else.
 */
package unnamed;

public final class ClassMapperB implements Visitor {
   public static final ClassMapperB INSTANCE = new ClassMapperB();

   @Override
   public final void visit(Object value, Object sink) {
      if (value == null) {
         Sink target = (Sink)sink;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // The nesting is built inside out. AdapterFactory2(1) is adapted to AdaptedType, then
      // wrapped with 2, adapted again, and so on through wrap level 6. Every layer targets
      // AdaptedType. Only the outermost result is registered.
      TypeAdapters.register(
         TypeAdapters.adapt(
            AdaptedType.class,
            TypeAdapters.wrap(
               TypeAdapters.adapt(
                  AdaptedType.class,
                  TypeAdapters.wrap(
                     TypeAdapters.adapt(
                        AdaptedType.class,
                        TypeAdapters.wrap(
                           TypeAdapters.adapt(
                              AdaptedType.class,
                              TypeAdapters.wrap(
                                 TypeAdapters.adapt(AdaptedType.class, TypeAdapters.wrap(TypeAdapters.adapt(AdaptedType.class, new AdapterFactory2(1)), 2)), 3
                              )
                           ),
                           4
                        )
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }
}
