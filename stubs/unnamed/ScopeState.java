// Stand-in for ComposeUiNode.Companion, read only for its instance.
package unnamed;

public final class ScopeState {
    public static final ScopeState instance = new ScopeState();
}
