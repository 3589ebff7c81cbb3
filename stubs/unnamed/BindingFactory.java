// Stand-in for a numbered generated factory: the innermost entry of a registration, told apart by its id.
package unnamed;

public record BindingFactory(int id) {
}
