// Stand-in for the base state interface a content state extends.
package unnamed;

public interface BaseState {
}
