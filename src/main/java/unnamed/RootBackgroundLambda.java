/*
 * Implements two actions selected by classId. Id 0 saves or clears a requested root background
 * color in the host preferences, works out the color to use, and applies it through
 * RootHost.applyBackground. Any other id reads the current window decor background and returns it
 * as a hex string. Both branches take their arguments as an Object array and reach app state
 * through the shared RootHost.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootBackgroundLambda implements Function1 {
   public final int classId;
   public final RootHost host;

   public RootBackgroundLambda(RootHost host, int classId) {
      this.classId = classId;
      this.host = host;
   }

   @Override
   public final Object invoke(Object args) {
      Object result = null;
      RootHost host = this.host;
      switch (this.classId) {
         case 0:
            Object[] values = (Object[])args;
            values.getClass();
            // A null first element means clear, so the stored key is removed. The preference is
            // written before the color is resolved, so it stays written even if the context lookup
            // below fails.
            Integer requested = (Integer)values[0];
            if (requested != null) {
               RootHost.preferences(host).edit().putInt("expoRootBackgroundColor", requested).apply();
            } else {
               RootHost.preferences(host).edit().remove("expoRootBackgroundColor").apply();
            }

            int color;
            if (requested != null) {
               color = requested;
            } else {
               // Without an explicit color, follow the configured theme mode or the system night mode.
               int mode = SystemTheme.mode;
               if (mode != -1) {
                  // Only mode 2 gives black. Any other set mode, including 1, gives white, and -1
                  // falls back to the system night mode.
                  if (mode == 1 || mode != 2) {
                     color = Color.WHITE;
                  } else {
                     color = Color.BLACK;
                  }
               } else {
                  Context context = host.getAppContext().reactContextHolder.currentContext();
                  // With no context the branch returns null, and no background is applied.
                  if (context == null) {
                     IllegalStateReporter.report();
                     return result;
                  }

                  // Only UI_MODE_NIGHT_YES gives black, while UI_MODE_NIGHT_NO or an undefined 0
                  // gives white.
                  int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                  if (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode != Configuration.UI_MODE_NIGHT_YES) {
                     color = Color.WHITE;
                  } else {
                     color = Color.BLACK;
                  }
               }
            }

            RootHost.applyBackground(host, color);
            result = Unit.INSTANCE;
            return result;
         default:
            ((Object[])args).getClass();
            Drawable background = host.getAppContext().getThrowingActivity().getWindow().getDecorView().getBackground();
            // A background that is not a ColorDrawable leaves result null, so null is returned.
            if (background instanceof ColorDrawable) {
               Object[] channels = new Object[3];
               Drawable drawable = ((ColorDrawable)background).mutate();
               drawable.getClass();
               int backgroundColor = ((ColorDrawable)drawable).getColor();
               channels[0] = Color.red(backgroundColor);
               channels[1] = Color.green(backgroundColor);
               channels[2] = Color.blue(backgroundColor);
               // Alpha is dropped and hex digits are lowercase, so 0xFF3366CC becomes "#3366cc".
               result = String.format("#%02x%02x%02x", Arrays.copyOf(channels, 3));
            }

            return result;
      }
   }
}
