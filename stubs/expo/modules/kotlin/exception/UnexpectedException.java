// Stand-in for Expo's UnexpectedException: a coded error for states the module did not expect.
package expo.modules.kotlin.exception;

public class UnexpectedException extends CodedException {
  public UnexpectedException(String message, Throwable cause) {
    super(message, cause);
  }
}
