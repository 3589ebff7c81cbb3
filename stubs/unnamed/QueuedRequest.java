// Stand-in for a waiting request: when its impression is reported, it unregisters and resumes its caller with its data.
package unnamed;

public final class QueuedRequest implements StatusListener {
    private final CancellableWaiter<Object> waiter;
    private final ListenerRemover remover;
    private final Impression impression;
    private final ImpressionData data;

    public QueuedRequest(CancellableWaiter<Object> waiter, AsyncProcessor owner, ListenerRemover remover, Impression impression, ImpressionData data) {
        this.waiter = waiter;
        this.remover = remover;
        this.impression = impression;
        this.data = data;
    }

    @Override
    public void onStatus(Object status) {
        if (status == impression) {
            remover.removeListener(this);
            waiter.resumeWith(data);
        }
    }
}
