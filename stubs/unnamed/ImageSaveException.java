// Stand-in for expo-font's coded error when a rendered image can't be written.
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public class ImageSaveException extends CodedException {
    public ImageSaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
