// Stand-in for Google's Block Store client: keeps the app's backup bytes on the device (shared
// preferences, Base64) and answers through real Tasks.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class BackupStore {
  public static final Object API = new Object();

  final SharedPreferences prefs;

  public BackupStore(Context context, Object activity, Object api, ApiOptionDefaults options, ClientSettings settings) {
    prefs = context.getSharedPreferences("block_store", Context.MODE_PRIVATE);
  }

  public Task<RetrieveBytesResponse> submit(int kind, StoreCallBuilder call) {
    return Tasks.forResult(call.remoteCall.run());
  }

  public Task<Integer> storeBytes(String key, byte[] data) {
    prefs.edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
    return Tasks.forResult(data.length);
  }
}
