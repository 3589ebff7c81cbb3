// Stand-in for expo-image-picker's ImagePickerOptions record: whether picked media come back with their bytes in base64.
package expo.modules.imagepicker;

public class ImagePickerOptions {
    public final boolean base64;

    public ImagePickerOptions(boolean base64) {
        this.base64 = base64;
    }
}
