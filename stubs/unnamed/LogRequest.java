// Stand-in for datatransport's LogRequest / BatchedLogRequest base type.
package unnamed;

public abstract class LogRequest {
}
