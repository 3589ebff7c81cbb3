// Stand-in for expo-image-picker's pending result: the media a pick returned and the options it was made with.
package unnamed;

import android.net.Uri;

import expo.modules.imagepicker.ImagePickerOptions;

import java.util.List;

public final class PendingPick {
    public final List<Uri> items;
    public final ImagePickerOptions options;

    public PendingPick(List<Uri> items, ImagePickerOptions options) {
        this.items = items;
        this.options = options;
    }
}
