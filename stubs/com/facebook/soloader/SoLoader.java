// Stand-in for React Native's SoLoader: loadLibrary loads a native library by name and answers true once loaded.
package com.facebook.soloader;

public final class SoLoader {
    public static boolean loadLibrary(String name) {
        System.loadLibrary(name);
        return true;
    }
}
