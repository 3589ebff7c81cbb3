// Stand-in for OkHttp's hostname verifier: the default one a builder starts with.
package unnamed;

public final class HostVerifier {
    public static final HostVerifier DEFAULT = new HostVerifier();
}
