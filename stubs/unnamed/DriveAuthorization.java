// Stand-in for Google's authorization client (Drive scopes): grants are kept on the device; without
// one it answers the consent screen to show, and takes the token that screen hands back.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DriveAuthorization {
  public static final String ACTION_CONSENT = "com.google.android.gms.auth.AUTHORIZE";
  public static final String EXTRA_TOKEN = "access_token";

  private DriveAuthorization() {}

  public static Task<Result> authorize(Context context, String scope) {
    String token = prefs(context).getString(scope, null);
    return Tasks.forResult(new Result(token, token == null ? new Intent(ACTION_CONSENT).putExtra("scope", scope) : null));
  }

  /** The token in the consent screen's answer, kept as the scope's grant; null when it holds none. */
  public static String tokenFromResult(Context context, String scope, Intent data) {
    String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
    if (token != null) {
      prefs(context).edit().putString(scope, token).apply();
    }
    return token;
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("drive_authorization", Context.MODE_PRIVATE);
  }

  public static final class Result {
    public final String accessToken;
    public final Intent consentIntent;

    Result(String accessToken, Intent consentIntent) {
      this.accessToken = accessToken;
      this.consentIntent = consentIntent;
    }
  }
}
