// Stand-in for LabeledToggle's restart lambda: re-runs it with the original change flags, marked as forced.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledToggleScopeUpdate implements Function2<Object, Object, Object> {
    public final String text;
    public final boolean enabled;
    public final StyleColors colors;
    public final ContextValue modifier;
    public final Icon icon;
    public final Producer onClick;
    public final int changed;

    public LabeledToggleScopeUpdate(String text, boolean enabled, StyleColors colors, ContextValue modifier, Icon icon, Producer onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeStyles.LabeledToggle(text, enabled, colors, modifier, icon, onClick, (ComposerBase) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
