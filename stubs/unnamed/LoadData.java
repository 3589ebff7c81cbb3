// Stand-in for Glide's ModelLoader.LoadData: the fetcher a model loader built.
package unnamed;

public final class LoadData {
    public final DataOrigin fetcher;

    public LoadData(DataOrigin fetcher) {
        this.fetcher = fetcher;
    }
}
