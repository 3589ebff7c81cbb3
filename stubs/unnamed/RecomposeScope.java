// Stand-in for Compose's recompose scope: holds the block that re-runs its composable.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public Function2 block;
}
