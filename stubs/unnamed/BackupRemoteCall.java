// Stand-in for the Block Store remote call that reads the requested keys from the store.
package unnamed;

import android.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes the stored Base64 strings back to bytes, leaves out requested keys that were never
 * stored, and ignores the version.
 */
public class BackupRemoteCall {
  private final BackupStore store;
  private final RetrieveKeysRequest request;

  public BackupRemoteCall(BackupStore store, RetrieveKeysRequest request, int version) {
    this.store = store;
    this.request = request;
  }

  RetrieveBytesResponse run() {
    Map<String, RetrieveBytesResponse.Entry> data = new HashMap<>();
    Iterable<String> keys = request.retrieveAll ? store.prefs.getAll().keySet() : request.keys;
    for (String key : keys) {
      String stored = store.prefs.getString(key, null);
      if (stored != null) {
        data.put(key, new RetrieveBytesResponse.Entry(Base64.decode(stored, Base64.NO_WRAP)));
      }
    }
    return new RetrieveBytesResponse(data);
  }
}
