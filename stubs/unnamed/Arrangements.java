// Stand-in for Compose's Arrangement constants.
package unnamed;

public enum Arrangements {
    top
}
