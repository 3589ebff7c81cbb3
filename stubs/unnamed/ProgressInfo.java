// Stand-in for media3's ProgressHolder: the percent an encoder's progress query fills in.
package unnamed;

public final class ProgressInfo {
    public int percent;
}
