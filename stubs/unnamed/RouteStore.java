// Stand-in for OkHttp's route database (a builder leaves it unset by default).
package unnamed;

public final class RouteStore {
}
