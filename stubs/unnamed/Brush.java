// Stand-in for ML Kit's logged event builder: the app, language, model and SDK fields an event carries.
package unnamed;

public final class Brush {
    public String appId;
    public String appVersion;
    public Object languages;
    public Boolean enabled;
    public String modelName;
    public String label;
    public String sdkVersion;
    public int apiCode;
    public int clientType;

    public Brush(int kind) {
    }
}
