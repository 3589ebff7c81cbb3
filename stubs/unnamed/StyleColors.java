// Stand-in for a Material menu colour set: background, then icon and text colours when enabled and not.
package unnamed;

public final class StyleColors {
    public final long background;
    public final long checkedIcon;
    public final long checkedContent;
    public final long uncheckedIcon;
    public final long uncheckedContent;

    public StyleColors(long background, long checkedIcon, long checkedContent, long uncheckedIcon, long uncheckedContent) {
        this.background = background;
        this.checkedIcon = checkedIcon;
        this.checkedContent = checkedContent;
        this.uncheckedIcon = uncheckedIcon;
        this.uncheckedContent = uncheckedContent;
    }
}
