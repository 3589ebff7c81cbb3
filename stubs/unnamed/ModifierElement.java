// Stand-in for Compose's ModifierNodeElement: makes its node, and updates it with the element's values.
package unnamed;

public abstract class ModifierElement<N> {
    public abstract N create();

    public abstract void update(N node);
}
