// Stand-in for the sign-in service's credential manager (androidx.credentials and its provider): the saved credential, kept in the device's shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.NoSuchElementException;

public final class CredentialLookup {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("saved_credentials", Context.MODE_PRIVATE);
    }

    public static CredentialResponse getCredential(Context context, CredentialRequest request) {
        SharedPreferences prefs = prefs(context);
        String type = prefs.getString("type", null);
        if (type == null) {
            throw new NoSuchElementException("No credentials available");
        }
        return new CredentialResponse(type.equals(SavedPassword.TYPE)
            ? new SavedPassword(prefs.getString("data.id", null), prefs.getString("data.password", null)) : new Credential());
    }
}
