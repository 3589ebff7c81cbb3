// Stand-in for Kotlin's renderer lambdas: TYPE_TO_STRING prints a type with toString().
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Formatters {
    public static final Function1<Object, CharSequence> TYPE_TO_STRING = String::valueOf;
}
