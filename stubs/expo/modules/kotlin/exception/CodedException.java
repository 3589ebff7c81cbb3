// Stand-in for Expo's coded exception: an error that reaches JavaScript with a code and a message.
package expo.modules.kotlin.exception;

public class CodedException extends Exception {
  private final String code;

  public CodedException(String message, Throwable cause) {
    this(null, message, cause);
  }

  public CodedException(String code, String message, Throwable cause) {
    super(message, cause);
    this.code = code != null ? code : "ERR_" + getClass().getSimpleName().replaceAll("Exception$", "")
        .replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
  }

  public String getCode() {
    return code;
  }
}
