// Stand-in for the Google API call builder that the Block Store client submits.
package unnamed;

public class StoreCallBuilder {
  public BackupFeatures[] features;
  public BackupRemoteCall remoteCall;
  public boolean autoResolveMissingFeatures;
  public int methodKey;

  public static StoreCallBuilder create() {
    return new StoreCallBuilder();
  }

  public StoreCallBuilder build() {
    return this;
  }
}
