// Stand-in for an ML Kit proto builder with four fields.
package unnamed;

public final class FieldBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
