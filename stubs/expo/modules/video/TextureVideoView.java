// Stand-in for expo-video's TextureVideoView; the argument types here only name its class.
package expo.modules.video;

public class TextureVideoView {
}
