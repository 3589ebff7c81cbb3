// Stand-in for expo-image-picker's media handler: reads each picked item's uri, MIME type and, when asked, its bytes in base64.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import expo.modules.imagepicker.ImagePickerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MediaReader {
    private final Context context;

    public MediaReader(Context context) {
        this.context = context;
    }

    public List<Map<String, Object>> read(List<Uri> items, ImagePickerOptions options) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        List<Map<String, Object>> assets = new ArrayList<>();
        for (Uri uri : items) {
            // Only uri, mimeType and base64 are set here; expo-image-picker's real assets also
            // carry fields such as width and height.
            Map<String, Object> asset = new HashMap<>();
            asset.put("uri", uri.toString());
            asset.put("mimeType", resolver.getType(uri));
            if (options.base64) {
                try (InputStream in = resolver.openInputStream(uri)) {
                    asset.put("base64", Base64.encodeToString(kotlin.io.ByteStreamsKt.readBytes(in), Base64.NO_WRAP));
                }
            }
            assets.add(asset);
        }
        return assets;
    }
}
