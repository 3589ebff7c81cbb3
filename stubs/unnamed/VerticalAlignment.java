// Stand-in for Compose's Alignment.Vertical constants.
package unnamed;

public enum VerticalAlignment {
    CenterVertically
}
