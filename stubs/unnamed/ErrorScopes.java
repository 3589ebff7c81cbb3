// Stand-in for Kotlin's ErrorUtils.createErrorScope: an error member scope, known by its debug message.
package unnamed;

public final class ErrorScopes {
    public static String createScope(ErrorScopeKind kind, boolean throwExceptions, String[] formatParams) {
        return String.format(kind.debugMessage, (Object[]) formatParams);
    }
}
