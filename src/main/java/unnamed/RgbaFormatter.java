/*
 * Stateless colour-to-text helper; the abstract class only groups the static method.
 */
package unnamed;

import android.graphics.Color;

import java.util.Locale;

/** Formats Android ARGB ints into CSS-compatible "rgba(r,g,b,a)" strings. */
public abstract class RgbaFormatter {
  /**
   * Alpha is scaled to 0..1 with three decimals, so 0x80FF0000 gives rgba(255,0,0,0.502).
   * Locale.US keeps the decimal separator a dot.
   */
  public static String toRgbaString(final int argb) {
    final int r = Color.red(argb);
    final int g = Color.green(argb);
    final int b = Color.blue(argb);
    final double a = Color.alpha(argb) / 255.0;
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a);
  }
}
