// Stand-in for androidx.credentials' default allowed user ids: none, so any user's password may answer.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class AllowedUserIds {
    public static final Set<String> NONE = Collections.emptySet();
}
