// Stand-in for media3's DataSpec.Builder: holds the fields a DataSpec is copied into.
package unnamed;

import android.net.Uri;
import java.util.Map;

public final class DataSpecBuilder {
    public Uri uri;
    public long absolutePosition;
    public int httpMethod;
    public byte[] httpBody;
    public Map<String, String> httpRequestHeaders;
    public long position;
    public long length;
    public String key;
    public int flags;
}
