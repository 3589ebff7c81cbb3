// Stand-in for Glide's DataFetcher.DataCallback: receives a fetcher's data or its failure.
package unnamed;

public interface LoadCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
