// Stand-in for androidx ConfigurationCompat.getLocales: the locales of a configuration.
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationLocales {
    public static LocaleSet from(Configuration configuration) {
        return new LocaleSet(configuration.getLocales());
    }
}
