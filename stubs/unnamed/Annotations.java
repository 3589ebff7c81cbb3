// Stand-in for the generated shared empty annotation list.
package unnamed;

public final class Annotations {
    public static final TypeMetadata[] none = new TypeMetadata[0];
}
