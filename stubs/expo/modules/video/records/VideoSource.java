// Stand-in for expo-video's VideoSource record: the URI a player loads.
package expo.modules.video.records;

import android.net.Uri;

public class VideoSource {
    public Uri uri;

    public VideoSource() {}

    public VideoSource(Uri uri) {
        this.uri = uri;
    }
}
