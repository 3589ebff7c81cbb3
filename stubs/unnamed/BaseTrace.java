// Stand-in for a trace base class: records byte counts and samples under a tag.
package unnamed;

public abstract class BaseTrace {
    public final String tag;

    public BaseTrace(String tag) {
        this.tag = tag;
    }

    public abstract void addBytes(long byteCount);

    public abstract void addSample(long sample);

    public abstract void close();

    public abstract void flush();
}
