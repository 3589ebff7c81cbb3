// Stand-in for Fresco's BasePool: a pool of sized items kept in buckets that a subclass creates.
package unnamed;

public abstract class BasePool {
    public final Dispatcher dispatcher;
    public final Options options;
    public final Listener listener;

    public BasePool(Dispatcher dispatcher, Options options, Listener listener) {
        this.dispatcher = dispatcher;
        this.options = options;
        this.listener = listener;
    }

    public abstract Entry createItem(int itemSize);
}
