// Stand-in for an encoder schema leaf: the innermost schema entry, told apart by its field tag.
package unnamed;

public record BaseSchema(int tag) {
}
