// Stand-in for Block Store's retrieve response: the stored bytes by key.
package unnamed;

import java.util.Map;

public class RetrieveBytesResponse {
  private final Map<String, Entry> dataByKey;

  RetrieveBytesResponse(Map<String, Entry> dataByKey) {
    this.dataByKey = dataByKey;
  }

  public Map<String, Entry> getDataByKey() {
    return dataByKey;
  }

  public static class Entry {
    private final byte[] bytes;

    Entry(byte[] bytes) {
      this.bytes = bytes;
    }

    public byte[] getBytes() {
      return bytes;
    }
  }
}
