// Stand-in for the outcome a completion listener receives.
package unnamed;

public interface TaskResult {
}
