// Stand-in for ML Kit's model source.
package unnamed;

public enum ModelSource {
    CLOUD
}
