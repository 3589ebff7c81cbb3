// Stand-in for androidx.credentials' GetCredentialResponse: the credential the user picked.
package unnamed;

public final class CredentialResponse {
    private final Credential credential;

    public CredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
