// Stand-in for the library's item layout defaults object.
package unnamed;

public final class ItemLayoutDefaults {
    public static final ItemLayoutDefaults INSTANCE = new ItemLayoutDefaults();
}
