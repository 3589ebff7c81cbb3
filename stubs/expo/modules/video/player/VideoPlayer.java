// Stand-in for expo-video's VideoPlayer: the shared player object JS holds, with the source it plays.
package expo.modules.video.player;

import expo.modules.video.records.VideoSource;

public class VideoPlayer {
    public VideoSource source;

    public VideoPlayer(VideoSource source) {
        this.source = source;
    }
}
