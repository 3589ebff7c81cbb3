// Stand-in for ML Kit's model options, built from its builder.
package unnamed;

public final class ModelOptions {
    public final CloudModelInfo modelInfo;

    public ModelOptions(OptionsBuilder builder) {
        modelInfo = builder.modelInfo;
    }
}
