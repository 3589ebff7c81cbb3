// Stand-in for expo-video's VideoThumbnail; the argument types here only name its class.
package expo.modules.video;

public class VideoThumbnail {
}
