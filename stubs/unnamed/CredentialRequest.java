// Stand-in for androidx.credentials' GetCredentialRequest: the options a credential is asked with.
package unnamed;

import java.util.List;

public final class CredentialRequest {
    public CredentialRequest(List<PasswordOption> options) {
    }
}
