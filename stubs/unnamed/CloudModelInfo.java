// Stand-in for ML Kit's cloud model info, built from its builder.
package unnamed;

public final class CloudModelInfo {
    public final String nameHash;
    public final ModelSource source;
    public final String label;
    public final ModelKind modelKind;

    public CloudModelInfo(CloudModelSpec spec) {
        nameHash = spec.nameHash;
        source = spec.source;
        label = spec.label;
        modelKind = spec.modelKind;
    }
}
