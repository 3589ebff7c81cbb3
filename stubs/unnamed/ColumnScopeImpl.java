// Stand-in for Compose's ColumnScopeInstance, the receiver of column content.
package unnamed;

public final class ColumnScopeImpl {
    public static final ColumnScopeImpl instance = new ColumnScopeImpl();
}
