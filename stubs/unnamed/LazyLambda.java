// Stand-in for the library's deferred draw lambda: draws the content of the scope it holds.
package unnamed;

import kotlin.Unit;

public final class LazyLambda implements Producer {
    public final ContentDrawScope scope;

    public LazyLambda(int caseId, ContentDrawScope scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        scope.drawContent();
        return Unit.INSTANCE;
    }
}
