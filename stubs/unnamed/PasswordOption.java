// Stand-in for androidx.credentials' GetPasswordOption: asks for a saved password, for the allowed user ids (none = any).
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class PasswordOption {
    public PasswordOption(Bundle requestData, Bundle candidateQueryData, Set<String> allowedUserIds) {
    }
}
