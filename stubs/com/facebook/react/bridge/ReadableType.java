// Stand-in for React Native's ReadableType: the type of a JS value read from the bridge.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
