// Stand-in for the Google API client's settings: the default ones.
package unnamed;

public final class ClientSettings {
  public static final ClientSettings DEFAULT = new ClientSettings();
}
