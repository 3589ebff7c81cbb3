// Stand-in for an ML Kit proto builder with six fields.
package unnamed;

public final class RecordBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }
}
