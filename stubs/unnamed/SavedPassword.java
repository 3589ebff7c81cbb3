// Stand-in for androidx.credentials' PasswordCredential: a saved user id and password.
package unnamed;

import android.os.Bundle;

public class SavedPassword extends Credential {
    public static final String TYPE = "android.credentials.TYPE_PASSWORD_CREDENTIAL";

    public SavedPassword(String id, String password) {
        super(TYPE, new Bundle());
        data.putString("id", id);
        data.putString("password", password);
    }

    public String getId() {
        return data.getString("id");
    }

    public String getPassword() {
        return data.getString("password");
    }
}
