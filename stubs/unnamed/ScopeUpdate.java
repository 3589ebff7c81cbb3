// Stand-in for the restart lambdas of StyledBox (case 13) and StyledBoxWithContent: re-run with the original change flags, marked as forced.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdate implements Function2<Object, Object, Object> {
    public final int changed;
    public final int caseId;
    public final StyleColors colors;
    public final ContextValue modifier;
    public final Object content;
    public final int defaults;

    public ScopeUpdate(int changed, int caseId, StyleColors colors, ContextValue modifier, ContentSlot content) {
        this.changed = changed;
        this.caseId = caseId;
        this.colors = colors;
        this.modifier = modifier;
        this.content = content;
        this.defaults = 0;
    }

    public ScopeUpdate(ContextValue modifier, StyleColors colors, Function1 content, int changed, int defaults) {
        this.changed = changed;
        this.caseId = 0;
        this.colors = colors;
        this.modifier = modifier;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = ChangedFlags.update(changed | 1);
        if (caseId == 13) {
            ComposeStyles.StyledBox(colors, modifier, (ContentSlot) content, (ComposerBase) composer, flags);
        } else {
            ComposeStyles.StyledBoxWithContent(modifier, colors, (Function1) content, (ComposerBase) composer, flags, defaults);
        }
        return Unit.INSTANCE;
    }
}
