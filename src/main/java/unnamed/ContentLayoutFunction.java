/*
 * A composable body that runs layout only when the composer asks for recomposition. It wraps
 * themePov and theme in a remembered lambda, gets a viewport, and passes both, with the stored
 * header, body, footer, style and timing values, to ContentLayout.layout. Otherwise it skips its
 * group. Every value it uses is fixed in the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLayoutFunction implements Function2 {
    public final Function2 headerContent;
    public final Function2 bodyContent;
    public final Function2 footerContent;
    public final ContentStyle style;
    public final long duration;
    public final float scale;
    public final long startOffset;
    public final long endOffset;
    public final long padding;
    public final ComposableLambda themePov;
    public final Function2 theme;

    public ContentLayoutFunction(Function2 function2, Function2 function22, Function2 function23, ContentStyle contentStyle, long j, float f, long j2, long j3, long j4, ComposableLambda composableLambda, Function2 function24) {
        this.headerContent = function2;
        this.bodyContent = function22;
        this.footerContent = function23;
        this.style = contentStyle;
        this.duration = j;
        this.scale = f;
        this.startOffset = j2;
        this.endOffset = j3;
        this.padding = j4;
        this.themePov = composableLambda;
        this.theme = function24;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerBase composerBase = (ComposerBase) obj;
        int intValue = ((Integer) obj2).intValue();
        // z is false only when the low two bits equal 2; for example 2 gives false and 0, 1 or 3
        // give true. Bit 0 is passed alongside it to shouldRecompose.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        Composer composer = (Composer) composerBase;
        if (composer.shouldRecompose(i, z)) {
            // The content lambda is created through the composer under a fixed key, wrapping
            // themePov and theme.
            ComposableLambda rememberComposableLambda = Lambdas.rememberComposableLambda(1367541877, new ContentLambda(this.themePov, this.theme, 1), composer);
            long rememberViewport = Layouts.rememberViewport(composer, 25);
            // The second argument is passed as null and the changed flags as 6; header, body and
            // footer are forwarded unchanged.
            ContentLayout.layout(rememberComposableLambda, null, this.headerContent, this.bodyContent, this.footerContent, this.style, this.duration, this.scale, rememberViewport, this.startOffset, this.endOffset, this.padding, composer, 6);
        } else {
            // When no recomposition is needed, layout is not called and the group is skipped.
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
