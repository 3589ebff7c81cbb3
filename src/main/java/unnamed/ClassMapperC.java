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
      // Every layer of the chain binds ProcessedType. The chain is built inside out.
      // ProcessorFactory(1) is bound to the type, then wrapped with 2 and bound again, and so on
      // up to the wrap numbered 7. The outermost bindAll result is then the only value passed to
      // TypeAdapters.register. Adding or removing a layer changes the numbering of every wrap
      // outside it.
      TypeAdapters.register(
         TypeRegistry.bindAll(
            ProcessedType.class,
            TypeAdapters.wrapWith(
               TypeRegistry.bindAll(
                  ProcessedType.class,
                  TypeAdapters.wrapWith(
                     TypeRegistry.bindAll(
                        ProcessedType.class,
                        TypeAdapters.wrapWith(
                           TypeRegistry.bindAll(
                              ProcessedType.class,
                              TypeAdapters.wrapWith(
                                 TypeRegistry.bindAll(
                                    ProcessedType.class,
                                    TypeAdapters.wrapWith(
                                       TypeRegistry.bindAll(
                                          ProcessedType.class, TypeAdapters.wrapWith(TypeRegistry.bindAll(ProcessedType.class, new ProcessorFactory(1)), 2)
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
