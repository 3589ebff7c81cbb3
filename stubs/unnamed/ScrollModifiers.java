// Stand-in for Compose's verticalScroll and rememberScrollState (a remembered scroll position).
package unnamed;

public final class ScrollModifiers {
    public static ContextValue verticalScroll(ContextValue modifier, MutableValue state, boolean enabled) {
        return modifier.then("verticalScroll", state, enabled);
    }

    public static MutableValue rememberScrollState(Composer composer) {
        // A plain remembered slot here, while Compose's rememberSaveable also survives recreation.
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) composer.updateRememberedValue(state = new MutableValue(0));
        return (MutableValue) state;
    }
}
