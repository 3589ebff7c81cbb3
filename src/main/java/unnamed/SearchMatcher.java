/*
 * Filters records for its owner using a fixed tag and showOptions.
 */
package unnamed;

import java.util.ArrayList;

public final class SearchMatcher implements SearchFilter {
    public final String tag;
    public final int showOptions;
    public final SearchOwner owner;

    public SearchMatcher(SearchOwner owner, String tag, int showOptions) {
        this.owner = owner;
        this.tag = tag;
        this.showOptions = showOptions;
    }

    @java.lang.Override
    public boolean matches(ArrayList offenders, ArrayList timestampSorted) {
        SearchNode primaryNode = owner.primaryNode;
        // Returns no match early only when a primary node exists, showOptions is negative, no tag
        // is set and the child owner's matchImmediate(-1, 0) succeeds; otherwise the owner
        // decides, with a final argument of 1.
        if (primaryNode != null && showOptions < 0 && tag == null && primaryNode.getChildOwner().matchImmediate(-1, 0)) {
            return false;
        }
        return owner.matchRecords(offenders, timestampSorted, tag, showOptions, 1);
    }
}
