// Stand-in for Glance's EmittableCheckableWithText: a checkable element with a title line.
package unnamed;

public abstract class EmittableBase implements EmittableComponent {
    public boolean checked;
    public String title = "";
    public Object style;
    public int maxLines = Integer.MAX_VALUE;
}
