// Stand-in for Glance's EmittableWithChildren: an element that holds other elements.
package unnamed;

public abstract class EmittableScope implements EmittableComponent {
}
