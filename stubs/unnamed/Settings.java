// Stand-in for the settings a content state exposes.
package unnamed;

public interface Settings {
}
