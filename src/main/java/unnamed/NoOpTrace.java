/*
 * A trace whose byte, sample, flush and close calls all do nothing; the shared INSTANCE passes a
 * fixed tag to BaseTrace.
 */
package unnamed;

public final class NoOpTrace extends BaseTrace {
    public static final NoOpTrace INSTANCE = new NoOpTrace("unusedTag");

    @Override
    public final void addBytes(long byteCount) {
    }

    @Override
    public final void addSample(long sample) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    public NoOpTrace(String tag) {
        super(tag);
    }
}
