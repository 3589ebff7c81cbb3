// Stand-in for a library's shared default instance.
package unnamed;

public final class StaticValues {
    public static final StaticValues VALUE = new StaticValues();
}
