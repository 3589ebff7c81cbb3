// Stand-in for Expo's JNI callback: the JavaScript function a native promise calls with its result.
package expo.modules.kotlin.jni;

public interface JavaCallback {
  void invoke(Object result);
}
