// Stand-in for Modifier.Companion: the empty modifier.
package unnamed;

import java.util.List;

public final class ScopeProvider extends ContextValue {
    public static final ScopeProvider INSTANCE = new ScopeProvider();
    public static final ContextValue empty = INSTANCE;

    private ScopeProvider() {
        super(List.of());
    }
}
