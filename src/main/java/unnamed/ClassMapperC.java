/*
 * Registers a seven-level chain of bindings for ProcessedType when the class loads. visit always
 * throws: NullPointerException for null, ClassCastException otherwise.
 */
package unnamed;

public final class ClassMapperC implements Visitor {
   public static final ClassMapperC INSTANCE = new ClassMapperC();

   @Override
   public final void visit(Object value, Object sink) {
      if (value == null) {
         Sink target = (Sink)sink;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // All six locals hold the same class, so every layer of the chain binds ProcessedType.
      Class first = ProcessedType.class;
      Class second = ProcessedType.class;
      Class third = ProcessedType.class;
      Class fourth = ProcessedType.class;
      Class fifth = ProcessedType.class;
      Class sixth = ProcessedType.class;
      // The chain is built inside out. ProcessorFactory(1) is bound to the type, then wrapped with
      // 2 and bound again, and so on up to the wrap numbered 7. The outermost bindAll result is
      // then the only value passed to TypeAdapters.register. Adding or removing a layer changes
      // the numbering of every wrap outside it.
      TypeAdapters.register(
         TypeRegistry.bindAll(
            ProcessedType.class,
            TypeAdapters.wrapWith(
               TypeRegistry.bindAll(
                  sixth,
                  TypeAdapters.wrapWith(
                     TypeRegistry.bindAll(
                        fifth,
                        TypeAdapters.wrapWith(
                           TypeRegistry.bindAll(
                              fourth,
                              TypeAdapters.wrapWith(
                                 TypeRegistry.bindAll(
                                    third,
                                    TypeAdapters.wrapWith(
                                       TypeRegistry.bindAll(
                                          second, TypeAdapters.wrapWith(TypeRegistry.bindAll(first, new ProcessorFactory(1)), 2)
                                       ),
                                       3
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
               ),
               7
            )
         )
      );
   }
}
