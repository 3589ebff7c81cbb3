// Stand-in for ML Kit's event logger base: the app's identity, the SDK version and the transport events go to.
package unnamed;

import android.content.res.Resources;

public class EventLoggerBase {
    public String appId;
    public String appVersion;
    public String libraryName;
    public int clientType;
    public OptionalValue sdkVersion = new OptionalValue(null);
    public VersionSource versionSource = () -> LibraryVersions.INSTANCE.lookup(libraryName);
    public ModelTimestamps timestamps = new ModelTimestamps();
    public EventTransport transport = new EventTransport();

    // Builds the event a download record is sent with, from the app, the system languages and the given names.
    public Brush buildEvent(String modelName, String sdkVersion) {
        Brush event = new Brush(0);
        event.appId = appId;
        event.appVersion = appVersion;
        androidx.core.os.LocaleListCompat locales = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        ListBuilder languages = new ListBuilder(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            languages.add(locales.get(i).toLanguageTag());
        }
        event.languages = languages.build();
        event.enabled = Boolean.TRUE;
        event.modelName = modelName;
        event.sdkVersion = sdkVersion;
        event.apiCode = 10;
        event.clientType = clientType;
        return event;
    }
}
