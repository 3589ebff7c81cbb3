// Stand-in for Glide's DataCacheKey: a source key with a signature, equal when both parts are equal.
package unnamed;

import java.util.Objects;

public final class CacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && sourceKey.equals(((CacheKey) o).sourceKey)
                && Objects.equals(signature, ((CacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + Objects.hashCode(signature);
    }
}
