// Stand-in for Compose foundation's obfuscated size and padding modifiers (fillMaxWidth, sizeIn, padding).
package androidx.compose.foundation.layout;

import unnamed.ContextValue;

public final class b {
    public static ContextValue e(ContextValue modifier, float fraction) {
        return modifier.then("fillMaxWidth", fraction);
    }

    public static ContextValue r(ContextValue modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return modifier.then("sizeIn", minWidth, minHeight, maxWidth, maxHeight);
    }

    public static ContextValue m(ContextValue modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then("padding", start, top, end, bottom);
    }
}
