// Stand-in for ML Kit's model settings builder.
package unnamed;

public final class SettingsBuilder {
    public CloudModelDetails modelInfo;
}
