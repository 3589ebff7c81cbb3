// Stand-in for Guava's ToStringHelper.ValueHolder: one name=value entry in a linked chain.
package unnamed;

public class DescriberEntry {
    public String name;
    public Object value;
    public DescriberEntry next;
}
