// Stand-in for Kotlin's coroutine error helper: throws the IllegalStateException it is given the message of.
package unnamed;

public final class CoroutineErrors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
