// Stand-in for a composable icon drawn with a tint.
package unnamed;

public interface Icon {
    void draw(ColorValue tint, ComposerBase composer, int changed);
}
