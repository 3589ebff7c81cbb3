// Stand-in for Glide's DataFetcher: loads data of one class and hands it to a callback.
package unnamed;

public interface DataOrigin {
    void loadData(int priority, LoadCallback callback);

    void cancel();

    Class<?> getDataClass();
}
