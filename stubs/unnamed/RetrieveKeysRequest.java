// Stand-in for Block Store's retrieve request: all keys, or the keys named.
package unnamed;

import java.util.List;

public class RetrieveKeysRequest {
  final boolean retrieveAll;
  final List<String> keys;

  public RetrieveKeysRequest(boolean retrieveAll, List<String> keys) {
    this.retrieveAll = retrieveAll;
    this.keys = keys;
  }
}
