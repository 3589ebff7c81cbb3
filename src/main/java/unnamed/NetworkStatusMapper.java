/*
 * Maps the active network's connection state and type to a map of isConnected and type for
 * JavaScript. Wifi, mobile and ethernet get their own names, and other connected types are
 * "other".
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.HashMap;
import java.util.Map;

/** The connectivity state as JavaScript reads it: whether the active network is connected, and its kind. */
public final class NetworkStatusMapper {
  private NetworkStatusMapper() {}

  public static Map<String, Object> getNetworkInfo(Context context, ConnectivityManager cm) {
    NetworkInfo info = cm.getActiveNetworkInfo();
    // When there is no active network, the info is null, so the result is not connected and type
    // stays "none".
    boolean connected = info != null && info.isConnected();
    String type = "none";
    if (connected) {
      switch (info.getType()) {
        case ConnectivityManager.TYPE_WIFI:
          type = "wifi";
          break;
        case ConnectivityManager.TYPE_MOBILE:
          type = "cellular";
          break;
        case ConnectivityManager.TYPE_ETHERNET:
          type = "ethernet";
          break;
        default:
          type = "other";
      }
    }
    // For example, a connected mobile network gives isConnected true and type "cellular".
    Map<String, Object> result = new HashMap<>();
    result.put("isConnected", connected);
    result.put("type", type);
    return result;
  }
}
