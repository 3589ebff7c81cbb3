// Stand-in for an ML Kit model description: its name.
package unnamed;

public final class ModelDescriptor {
    public String name;
}
