// Stand-in for OkHttp's CertificatePinner: DEFAULT pins nothing.
package unnamed;

public final class CertPinner {
    public static final CertPinner DEFAULT = new CertPinner();
}
