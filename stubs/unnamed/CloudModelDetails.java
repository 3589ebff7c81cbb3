// Stand-in for ML Kit's cloud model details, built from their builder.
package unnamed;

public final class CloudModelDetails {
    public final Object nameHash;
    public final Object origin;
    public final Object label;
    public final Object category;

    public CloudModelDetails(FieldBuilder builder) {
        nameHash = builder.first;
        origin = builder.second;
        label = builder.third;
        category = builder.fourth;
    }
}
