// Stand-in for Compose's map of composition locals handed to each node.
package unnamed;

public final class CompositionLocalMap {
}
