// Stand-in for a library's shared default instance.
package unnamed;

public final class DefaultValues {
    public static final DefaultValues DEFAULT = new DefaultValues();
}
