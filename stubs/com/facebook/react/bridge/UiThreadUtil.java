// Stand-in for React Native's UiThreadUtil: getUiThreadHandler gives the UI thread's handler, made once.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private static Handler handler;

    public static synchronized Handler getUiThreadHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
