// Stand-in for Expo's Promise: how a module function settles the JavaScript promise it was given.
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public interface PromiseCallback {
  void resolve(Object value);

  void reject(String code, String message, Throwable cause);

  default void reject(CodedException exception) {
    reject(exception.getCode(), exception.getMessage(), exception.getCause());
  }

  // Kotlin's Promise.complete extension: settles with a value.
  default void complete(Object value) {
    resolve(value);
  }
}
