// Stand-in for the item holder a reader keeps across suspensions.
package unnamed;

public interface ItemHolder {
}
