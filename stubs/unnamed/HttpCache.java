// Stand-in for OkHttp's response cache (a builder has none by default).
package unnamed;

public final class HttpCache {
}
