// Stand-in for the GMS check that a model name is not empty.
package unnamed;

public final class ModelNames {
    public static void validate(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
