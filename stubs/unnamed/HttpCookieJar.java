// Stand-in for OkHttp's CookieJar: NO_COOKIES keeps no cookies.
package unnamed;

public final class HttpCookieJar {
    public static final HttpCookieJar NO_COOKIES = new HttpCookieJar();
}
