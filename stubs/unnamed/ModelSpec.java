// Stand-in for an ML Kit model description: its name.
package unnamed;

public final class ModelSpec {
    public String name;
}
