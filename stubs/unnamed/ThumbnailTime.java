// Stand-in for expo-video's thumbnail time argument; the argument types here only name its class.
package unnamed;

public class ThumbnailTime {
}
