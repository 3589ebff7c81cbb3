// Stand-in for the key a load result is reported under (Glide's Key as the callback sees it).
package unnamed;

public interface TransferCall {
}
