// Stand-in for Expo's JNI promise: resolves through a JavaCallback, rejects through another.
package expo.modules.kotlin.jni;

import unnamed.PromiseCallback;

public class PromiseImpl implements PromiseCallback {
  private final JavaCallback callback;
  private final PromiseCallback rejecter;

  public PromiseImpl(JavaCallback callback, PromiseCallback rejecter) {
    this.callback = callback;
    this.rejecter = rejecter;
  }

  public JavaCallback getCallback() {
    return callback;
  }

  @Override
  public void resolve(Object value) {
    callback.invoke(value);
  }

  @Override
  public void reject(String code, String message, Throwable cause) {
    rejecter.reject(code, message, cause);
  }
}
