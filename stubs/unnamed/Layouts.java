// Stand-in for the library's remembered viewport: an offset packed in a long, starting at 0.
package unnamed;

public final class Layouts {
    public static long rememberViewport(Composer composer, int changed) {
        Object viewport = composer.rememberedValue();
        if (viewport == EmptyMarker.EMPTY) composer.updateRememberedValue(viewport = 0L);
        return (Long) viewport;
    }
}
