// Stand-in for expo-video's VideoThumbnailOptions; the argument types here only name its class.
package expo.modules.video.records;

public class VideoThumbnailOptions {
}
