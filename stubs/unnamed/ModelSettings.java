// Stand-in for ML Kit's model settings, built from their builder.
package unnamed;

public final class ModelSettings {
    public final CloudModelDetails modelInfo;

    public ModelSettings(SettingsBuilder builder) {
        modelInfo = builder.modelInfo;
    }
}
