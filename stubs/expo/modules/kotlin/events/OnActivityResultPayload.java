// Stand-in for Expo's activity-result payload handed to OnActivityResult listeners.
package expo.modules.kotlin.events;

import android.content.Intent;

public final class OnActivityResultPayload {
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public OnActivityResultPayload(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }
}
