// Stand-in for React Native's WritableMapBuffer; the iterator here only takes it as an argument.
package com.facebook.react.common.mapbuffer;

public class WritableMapBuffer {
}
