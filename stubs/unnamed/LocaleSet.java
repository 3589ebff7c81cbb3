// Stand-in for androidx LocaleListCompat: an ordered list of locales.
package unnamed;

import android.os.LocaleList;
import java.util.Locale;

public final class LocaleSet {
    private final LocaleList locales;

    public LocaleSet(LocaleList locales) {
        this.locales = locales;
    }

    public int size() {
        return locales.size();
    }

    public Locale get(int index) {
        return locales.get(index);
    }
}
