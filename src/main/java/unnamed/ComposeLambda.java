/*
 * Implements a two-argument composable callback that takes a composer and an integer change mask,
 * with one of two rendering bodies chosen by caseId. Both bodies ask the ComposerImpl whether to
 * run from the mask bits and otherwise call skipRest. Case 0 passes the scope's index, a secondary
 * resource resolved from ScopeProvider and the action's value to Analytics.render. The default
 * branch resolves a primary resource, reuses or replaces a KeyedLambda cached in the composer's
 * slot for this scope, and hands it to SharedConstants.renderContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int caseId;
    public final CompositionKey scope;
    public final ActionSpec action;

    public ComposeLambda(CompositionKey scope, ActionSpec action, int caseId) {
        this.caseId = caseId;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ScopeProvider scopeProvider = ScopeProvider.INSTANCE;
        CompositionKey compositionKey = scope;
        switch (caseId) {
            case 0:
                int changedFlags = (Integer) changed;
                // Only the low two bits decide forceRun: it is false only when they equal 2. For
                // example, a mask of 2 gives false, while 0, 1 or 3 give true. Bit 0 is passed
                // separately as the first argument to shouldRun.
                boolean forceRun = (changedFlags & 3) != 2;
                ComposerBase composerBase = (ComposerBase) composer;
                ComposerImpl composerImpl = (ComposerImpl) composerBase;
                if (composerImpl.shouldRun(changedFlags & 1, forceRun)) {
                    Analytics analytics = Analytics.INSTANCE;
                    analytics.render(compositionKey.getIndex(), ResourceLookup.resolve(scopeProvider, SharedConstants.SECONDARY), action.value, composerImpl, 3120);
                } else {
                    // When shouldRun is false, no rendering happens and the composer is told to
                    // skip the remaining content of this group.
                    composerImpl.skipRest();
                }
                return Unit.INSTANCE;
            default:
                int changedFlags2 = (Integer) changed;
                boolean forceRun2 = (changedFlags2 & 3) != 2;
                composerBase = (ComposerBase) composer;
                ComposerImpl composerImpl2 = (ComposerImpl) composerBase;
                if (composerImpl2.shouldRun(changedFlags2 & 1, forceRun2)) {
                    ContextValue compositionLocal = ResourceLookup.resolve(scopeProvider, SharedConstants.PRIMARY);
                    int index = compositionKey.getIndex();
                    boolean keyChanged = composerImpl2.hasChanged(compositionKey);
                    // nextSlot reads the slot at the composer's current position, and storeSlot
                    // must follow it directly so the new KeyedLambda overwrites that same slot.
                    Object slot = composerImpl2.nextSlot();
                    // Reuse the cached callback unless the key changed or nothing is stored yet
                    if (keyChanged || slot == EmptyMarker.EMPTY) {
                        slot = new KeyedLambda(compositionKey, 0);
                        composerImpl2.storeSlot(slot);
                    }
                    // The callback passed here is either the cached lambda or one that was just
                    // stored, so repeated runs with an unchanged scope hand over the same
                    // instance.
                    SharedConstants.renderContent(compositionLocal, index, (Function1) slot, action, composerImpl2, 6);
                } else {
                    composerImpl2.skipRest();
                }
                return Unit.INSTANCE;
        }
    }
}
