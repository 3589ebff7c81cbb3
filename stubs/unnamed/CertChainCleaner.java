// Stand-in for OkHttp's certificate chain cleaner: the default one a builder starts with.
package unnamed;

public final class CertChainCleaner {
    public static final CertChainCleaner DEFAULT = new CertChainCleaner();
}
