// Stand-in for OkHttp's Dns (a builder leaves it unset by default).
package unnamed;

public interface HostResolver {
}
