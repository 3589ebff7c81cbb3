// Stand-in for OkHttp's client defaults: the default connection specs and protocols.
package unnamed;

import java.util.List;

public final class HttpClientDefaults {
    public static final List<String> CONNECTION_SPECS = List.of("MODERN_TLS", "CLEARTEXT");
    public static final List<String> PROTOCOLS = List.of("h2", "http/1.1");
}
