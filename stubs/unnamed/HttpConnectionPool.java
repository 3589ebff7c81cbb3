// Stand-in for OkHttp's connection pool: the pool a new client builder starts with.
package unnamed;

public final class HttpConnectionPool {
}
