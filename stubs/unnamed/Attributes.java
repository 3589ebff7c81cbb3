// Stand-in for Kotlin's TypeAttributes: EMPTY is the attribute set of a plain type.
package unnamed;

public final class Attributes {
    public static final Object COMPANION = new Object();
    public static final Attributes EMPTY = new Attributes();
}
