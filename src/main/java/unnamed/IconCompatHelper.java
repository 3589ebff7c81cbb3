/*
 * Reads the resource id, resource package, type and URI of a platform icon object. On API 28 and
 * newer, each getter delegates to IconApi28. On older versions it looks up the public method of
 * the same name by reflection and invokes it. Reflection failures are logged under the IconCompat
 * tag and turned into fallbacks: 0 for the id, -1 for the type, and null for the package and URI.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class IconCompatHelper {
  public static int getResId(Object icon) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return IconApi28.getResId(icon);
    }

    try {
      // getMethod finds only public methods, so a missing or non-public getResId leads to
      // NoSuchMethodException and the 0 fallback.
      Method method = icon.getClass().getMethod("getResId");
      // The Integer returned by invoke is unboxed into the int result.
      return (Integer) method.invoke(icon);
    } catch (IllegalAccessException e) {
      Log.e("IconCompat", "Unable to get icon resource", e);
    } catch (InvocationTargetException e) {
      Log.e("IconCompat", "Unable to get icon resource", e);
    } catch (NoSuchMethodException e) {
      Log.e("IconCompat", "Unable to get icon resource", e);
    }
    return 0;
  }

  public static String getResPackage(Object icon) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return IconApi28.getResPackage(icon);
    }

    try {
      // A failed lookup or call falls through to the null return below, so callers must handle a
      // null package.
      Method method = icon.getClass().getMethod("getResPackage");
      return (String) method.invoke(icon);
    } catch (IllegalAccessException e) {
      Log.e("IconCompat", "Unable to get icon package", e);
    } catch (InvocationTargetException e) {
      Log.e("IconCompat", "Unable to get icon package", e);
    } catch (NoSuchMethodException e) {
      Log.e("IconCompat", "Unable to get icon package", e);
    }
    return null;
  }

  public static int getType(Object icon) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return IconApi28.getType(icon);
    }

    try {
      Method method = icon.getClass().getMethod("getType");
      // Unlike the other getters, each catch returns -1 directly and also includes the icon in the
      // log message.
      return (Integer) method.invoke(icon);
    } catch (IllegalAccessException e) {
      Log.e("IconCompat", "Unable to get icon type " + icon, e);
      return -1;
    } catch (InvocationTargetException e) {
      Log.e("IconCompat", "Unable to get icon type " + icon, e);
      return -1;
    } catch (NoSuchMethodException e) {
      Log.e("IconCompat", "Unable to get icon type " + icon, e);
      return -1;
    }
  }

  public static Uri getUri(Object icon) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return IconApi28.getUri(icon);
    }

    try {
      // The reflective result is cast to Uri; any of the three caught failures ends in the null
      // return.
      Method method = icon.getClass().getMethod("getUri");
      return (Uri) method.invoke(icon);
    } catch (IllegalAccessException e) {
      Log.e("IconCompat", "Unable to get icon uri", e);
    } catch (InvocationTargetException e) {
      Log.e("IconCompat", "Unable to get icon uri", e);
    } catch (NoSuchMethodException e) {
      Log.e("IconCompat", "Unable to get icon uri", e);
    }
    return null;
  }
}
