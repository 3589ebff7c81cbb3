// Stand-in for expo-modules-core's typed-array wrapper: a Kotlin view over a JS typed array.
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

public class TypedArrayWrapper {
    public final JavaScriptTypedArray rawArray;

    public TypedArrayWrapper(JavaScriptTypedArray rawArray) {
        this.rawArray = rawArray;
    }
}
