// Stand-in for Compose's ModifierNodeElement under its other name.
package unnamed;

public abstract class NodeElement<N> extends ModifierElement<N> {
}
