// Stand-in for React Native's SoLoader: m loads a native library by name (loadLibrary) and answers true once loaded.
package com.facebook.soloader;

public final class SoLoader {
    public static boolean m(String name) {
        System.loadLibrary(name);
        return true;
    }
}
