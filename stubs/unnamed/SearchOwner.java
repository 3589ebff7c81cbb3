// Stand-in for a FragmentManager's back stack: named entries, popped down to a name or an index (flag 1 = inclusive).
package unnamed;

import java.util.ArrayList;

public class SearchOwner {
    public SearchNode primaryNode;
    public final ArrayList<String> backStack = new ArrayList<>();

    public boolean matchRecords(ArrayList records, ArrayList isRecordPop, String name, int id, int flags) {
        int index;
        if (name == null && id < 0) {
            index = (flags & 1) != 0 ? 0 : backStack.size() - 1;
        } else {
            // Here id is a list index, while FragmentManager matches entry ids and, when
            // inclusive, also pops the adjacent entries with the same name.
            index = name != null ? backStack.lastIndexOf(name) : (id < backStack.size() ? id : -1);
            if (index >= 0 && (flags & 1) == 0) {
                index++;
            }
        }
        if (index < 0 || index >= backStack.size()) {
            return false;
        }
        for (int i = backStack.size() - 1; i >= index; i--) {
            records.add(backStack.remove(i));
            isRecordPop.add(true);
        }
        return true;
    }

    public boolean matchImmediate(int id, int flags) {
        return matchRecords(new ArrayList(), new ArrayList(), null, id, flags);
    }
}
