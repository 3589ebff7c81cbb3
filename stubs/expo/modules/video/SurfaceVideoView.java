// Stand-in for expo-video's SurfaceVideoView; the argument types here only name its class.
package expo.modules.video;

public class SurfaceVideoView {
}
