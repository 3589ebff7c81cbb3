// Stand-in for a type argument in a generated type description: a type or the star projection.
package unnamed;

public interface TypeArgument {
}
