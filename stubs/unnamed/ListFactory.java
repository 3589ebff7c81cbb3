// Stand-in for media3's cue-to-bundle function (R8-merged class, picked by its class id).
package unnamed;

public final class ListFactory {
    public ListFactory(int classId) {
    }
}
