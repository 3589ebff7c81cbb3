// Stand-in for Material menu defaults (dp, sp and text values of a dropdown menu item).
package unnamed;

public final class StyleDefaults {
    public static final VerticalAlignment verticalAlignment = VerticalAlignment.CenterVertically;
    public static final float verticalPadding = 8.0F;
    public static final float horizontalPadding = 12.0F;
    public static final float labelPadding = 4.0F;
    public static final int textAlignment = 5;
    public static final long fontSize = 14L;
    public static final Integer fontWeight = 500;
    public static final long letterSpacing = 0L;
    public static final long lineHeight = 20L;
}
