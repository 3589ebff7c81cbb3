// Stand-in for a Fragment as the primary navigation fragment: it has its own child manager.
package unnamed;

public class SearchNode {
    public final SearchOwner childOwner = new SearchOwner();

    public SearchOwner getChildOwner() {
        return childOwner;
    }
}
