// Stand-in for React Native's font manager: a family from the app's assets (fonts/<family>.ttf or .otf), else the system's.
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class FontLoader {
    public static final FontLoader INSTANCE = new FontLoader();

    public Typeface loadTypeface(String family, FontSpec spec, AssetManager assets) {
        for (String ext : new String[] {".ttf", ".otf"}) {
            try {
                return Typeface.create(Typeface.createFromAsset(assets, "fonts/" + family + ext), spec.style);
            } catch (RuntimeException notInAssets) {
                // try the next extension, then the system fonts
            }
        }
        return Typeface.create(family, spec.style);
    }
}
