// Stand-in for an ML Kit model description: its name.
package unnamed;

public final class ModelRecord {
    public String name;
}
