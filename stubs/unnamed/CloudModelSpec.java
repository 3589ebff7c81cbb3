// Stand-in for ML Kit's cloud model info builder.
package unnamed;

public final class CloudModelSpec {
    public String nameHash;
    public ModelSource source;
    public String label;
    public ModelKind modelKind;
}
