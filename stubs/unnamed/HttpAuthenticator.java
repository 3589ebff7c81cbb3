// Stand-in for OkHttp's Authenticator: NONE answers no challenge.
package unnamed;

public final class HttpAuthenticator {
    public static final HttpAuthenticator NONE = new HttpAuthenticator();
}
