// Stand-in for ML Kit's model options builder.
package unnamed;

public final class OptionsBuilder {
    public CloudModelInfo modelInfo;
}
