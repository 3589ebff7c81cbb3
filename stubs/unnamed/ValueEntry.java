// Stand-in for Guava's ToStringHelper.UnconditionalValueHolder: an entry printed whatever its value.
package unnamed;

public final class ValueEntry extends DescriberEntry {
    public ValueEntry(int classId, boolean unused) {
    }
}
