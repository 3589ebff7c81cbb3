// Stand-in for a library factory of default instances: each call makes a fresh one.
package unnamed;

public final class DefaultFactory {
    public static DefaultFactory create() {
        return new DefaultFactory();
    }
}
