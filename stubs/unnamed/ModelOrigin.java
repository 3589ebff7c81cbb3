// Stand-in for ML Kit's model origin.
package unnamed;

public enum ModelOrigin {
    CLOUD
}
