// Stand-in for Guava-style argument checks: throws IllegalArgumentException when a check fails.
package unnamed;

public final class ArgumentChecks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // A required argument the caller left out: reported by throwing, naming the argument.
    public static void missingArgument(String name) {
        throw new IllegalArgumentException("Missing argument: " + name);
    }
}
