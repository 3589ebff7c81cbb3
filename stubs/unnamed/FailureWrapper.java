// Stand-in for Kotlin's Result.Failure: the failure a caught throwable is wrapped in.
package unnamed;

public final class FailureWrapper {
    // Callers only test for a failure (instanceof); the throwable itself is never read back.
    public FailureWrapper(Throwable exception) {
    }
}
