// Stand-in for expo-modules-core's JavaScriptTypedArray: a handle to a JS typed array.
package expo.modules.kotlin.jni;

public class JavaScriptTypedArray {
}
