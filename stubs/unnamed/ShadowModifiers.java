// Stand-in for Compose's Modifier.shadow.
package unnamed;

public final class ShadowModifiers {
    /**
     * Only records the call, while Compose draws the shadow.
     */
    public static ContextValue shadow(ContextValue modifier, float elevation, Object shape, int defaults) {
        return modifier.then("shadow", elevation, shape);
    }
}
