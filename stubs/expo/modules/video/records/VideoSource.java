// Stand-in for expo-video's VideoSource record: the URI a player loads.
package expo.modules.video.records;

import android.net.Uri;

public class VideoSource {
    public final Uri uri;

    public VideoSource(Uri uri) {
        this.uri = uri;
    }
}
