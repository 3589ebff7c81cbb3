/*
 * Maps ReadableType ordinals to small case numbers: String maps to 1, Map maps to 2, and every
 * other type stays 0. The array is sized from values(), so it covers every constant of the loaded
 * enum.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
   public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

   static {
      int[] ordinals = new int[ReadableType.values().length];
      try {
         ordinals[ReadableType.String.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // Constant absent from this ReadableType version.
      }

      try {
         ordinals[ReadableType.Map.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         // Constant absent from this ReadableType version.
      }

      $SwitchMap$com$facebook$react$bridge$ReadableType = ordinals;
   }
}
