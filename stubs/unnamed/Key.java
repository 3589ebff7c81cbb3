// Stand-in for Glide's Key: identifies a source or a cache entry.
package unnamed;

public interface Key extends TransferCall {
}
