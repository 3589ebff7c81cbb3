// Stand-in for the props supertype a component props descriptor lists.
package unnamed;

public interface ComponentBase {
}
