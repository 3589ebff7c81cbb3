// Stand-in for an outlined throw helper: reports a state the caller's switch should never reach.
package io.sentry;

public final class a2 {
    public static void g() {
        throw new IllegalStateException();
    }
}
