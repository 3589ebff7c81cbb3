// Stand-in for ML Kit's SDK version source: resolves the version when none is given.
package unnamed;

public interface VersionSource {
    String resolve();
}
