// Stand-in for Kotlin's ErrorScopeKind: what an error scope stands for, with its debug message.
package unnamed;

public enum ErrorScopeKind {
    INTEGER_LITERAL_TYPE_SCOPE("Scope for integer literal type (%s)");

    public final String debugMessage;

    ErrorScopeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
