// Stand-in for Play services FIDO's UnsupportedErrorCodeException: a code no ErrorCode has.
package unnamed;

public final class InvalidCodeException extends Exception {
    public InvalidCodeException(int code) {
        super("Error code " + code + " is not supported");
    }
}
