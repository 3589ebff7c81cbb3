package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines a range of data located at a {@link Uri}.
 */
public final class DataSpec {

    static {
        LibraryRegistry.registerModule("media3.datasource");
    }

    /**
     * The URI being requested.
     */
    public final Uri uri;

    /**
     * The absolute stream position of the data at the start of the uri.
     */
    public final long absolutePosition;

    /**
     * The HTTP method: 1 for GET, 2 for POST, 3 for HEAD.
     */
    public final int httpMethod;

    /**
     * The HTTP body, or null if not applicable.
     */
    public final byte[] httpBody;

    /**
     * The HTTP request headers.
     */
    public final Map<String, String> httpRequestHeaders;

    /**
     * The position of the data when read from {@link #uri}.
     */
    public final long position;

    /**
     * The length of the data accessed by this {@link DataSpec}. Always greater than 0, or -1 if
     * unset.
     */
    public final long length;

    /**
     * A key that identifies the original stream. May be null.
     */
    public final String key;

    /**
     * Request flags.
     */
    public final int flags;

    public DataSpec(
            Uri uri,
            long absoluteStreamPosition,
            int httpMethod,
            byte[] httpBody,
            Map<String, String> httpRequestHeaders,
            long position,
            long length,
            String key,
            int flags) {
        // absoluteStreamPosition may be negative only when position offsets it. For example, -10
        // with position 10 passes.
        ArgumentChecks.checkArgument(absoluteStreamPosition + position >= 0);
        ArgumentChecks.checkArgument(position >= 0);
        // A zero length is rejected. Only -1 means unset.
        ArgumentChecks.checkArgument(length > 0 || length == -1);
        // A null uri fails here with NullPointerException.
        uri.getClass();
        this.uri = uri;
        this.absolutePosition = absoluteStreamPosition;
        this.httpMethod = httpMethod;
        // An empty body is stored as null, so "no body" has a single representation.
        this.httpBody = (httpBody != null && httpBody.length != 0) ? httpBody : null;
        // The headers are copied and then wrapped. Later changes to the caller's map are not seen,
        // and a null map throws.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    /**
     * Converts an {@code httpMethod} value to the corresponding HTTP method string.
     *
     * @param httpMethod The {@code httpMethod} to convert.
     * @return The corresponding HTTP method string for {@code httpMethod}.
     */
    public static String toHttpMethodName(int httpMethod) {
        switch (httpMethod) {
            case 1 -> {
                return "GET";
            }
            case 2 -> {
                return "POST";
            }
            case 3 -> {
                return "HEAD";
            }
            default -> {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Constructs a new instance from uri with position 0 and an unset length.
     *
     * @param uri The {@link Uri} of the data to be read.
     */
    public DataSpec(Uri uri) {
        // GET, with no body, headers, key or flags.
        this(uri, 0, 1, null, Collections.emptyMap(), 0, -1, null, 0);
    }

    /**
     * Returns a new {@link DataSpec} whose data starts {@code position} bytes further on and has
     * the given {@code length}.
     */
    public DataSpec withRange(long position, long length) {
        // Returns this unchanged only for a zero shift with the same length.
        if (position == 0 && this.length == length) {
            return this;
        }
        // The shift is relative to the current position. For example, position 100 shifted by 20
        // gives 120.
        return new DataSpec(
                this.uri,
                this.absolutePosition,
                this.httpMethod,
                this.httpBody,
                this.httpRequestHeaders,
                this.position + position,
                length,
                this.key,
                this.flags);
    }

    /**
     * Returns a new {@link DataSpec} whose data starts {@code offset} bytes further on, with the
     * length shortened by the same amount when it is set.
     */
    public DataSpec withOffset(long offset) {
        // Length 500 with offset 200 gives 300, and an unset length stays -1. An offset equal to
        // the length gives 0, which the constructor rejects.
        return withRange(offset, length != -1 ? length - offset : -1);
    }

    public DataSpecBuilder toBuilder() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = uri;
        builder.absolutePosition = absolutePosition;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = httpBody;
        // The builder shares the stored unmodifiable header map.
        builder.httpRequestHeaders = httpRequestHeaders;
        builder.position = position;
        builder.length = length;
        builder.key = key;
        builder.flags = flags;
        return builder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataSpec[");
        sb.append(toHttpMethodName(this.httpMethod));
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.position);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        sb.append(this.flags);
        sb.append("]");
        return sb.toString();
    }

}
