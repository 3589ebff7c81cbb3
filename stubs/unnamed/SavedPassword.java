// Stand-in for androidx.credentials' PasswordCredential: a saved user id and password.
package unnamed;

public class SavedPassword extends Credential {
    public static final String TYPE = "android.credentials.TYPE_PASSWORD_CREDENTIAL";

    private final String id;
    private final String password;

    public SavedPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
