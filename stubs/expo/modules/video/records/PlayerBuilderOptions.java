// Stand-in for expo-video's PlayerBuilderOptions; the argument types here only name its class.
package expo.modules.video.records;

public class PlayerBuilderOptions {
}
