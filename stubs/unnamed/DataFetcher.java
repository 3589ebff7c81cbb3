// Stand-in for Glide's DataFetcherGenerator: starts the next load and cancels the current one.
package unnamed;

public interface DataFetcher {
    boolean startNextLoad();

    void cancel();
}
