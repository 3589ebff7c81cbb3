// Stand-in for Kotlin's ClassifierDescriptor: the declaration behind a type constructor.
package unnamed;

public interface DeclarationRef {
}
