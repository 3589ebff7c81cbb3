/*
 * Holds the suspended locals of a SourceReader.read call, so that read can pick up again after a
 * suspension point.
 */
package unnamed;

import java.util.List;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SourceReader source;
    public SourceReader savedSource;
    public Object result;
    public int label;
    public ItemHolder holder;
    public AutoCloseable closeable;
    public List items;
    public long index;
    public int position;

    public ContinuationState(SourceReader source, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this object as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Read is re-entered with null and zero arguments, so it depends on the fields saved here.
        return this.source.read(null, 0L, 0, null, this);
    }
}
