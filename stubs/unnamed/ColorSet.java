// Stand-in for Glance's SwitchColors.
package unnamed;

public final class ColorSet {
}
