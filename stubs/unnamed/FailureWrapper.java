// Stand-in for Kotlin's Result.Failure: the failure a caught throwable is wrapped in.
package unnamed;

public final class FailureWrapper {
    public final Throwable exception;

    public FailureWrapper(Throwable exception) {
        this.exception = exception;
    }
}
