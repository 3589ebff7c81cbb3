// Stand-in for FragmentManager's OpGenerator: adds the records to run and whether each is a pop.
package unnamed;

import java.util.ArrayList;

public interface SearchFilter {
    boolean matches(ArrayList records, ArrayList isRecordPop);
}
