// Stand-in for Glance's Emittable: an element of a Glance tree with a modifier that can copy itself.
package unnamed;

public interface EmittableComponent {
    ComposeModifier getModifier();

    void setModifier(ComposeModifier modifier);

    EmittableComponent copy();
}
