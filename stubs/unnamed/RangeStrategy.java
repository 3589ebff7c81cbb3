// Stand-in for Compose's TextInclusionStrategy: whether a character's box counts as inside a rect.
package unnamed;

public interface RangeStrategy {
    boolean includes(Bounds charBounds, Bounds rect);

    // A property the code needs is missing (as Kotlin's lateinit check reports it).
    static void missingProperty(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
