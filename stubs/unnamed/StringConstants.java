// Stand-in for a shared string constant holder: the empty default text.
package unnamed;

public final class StringConstants {
    public static final String DEFAULT_VALUE = "";
}
