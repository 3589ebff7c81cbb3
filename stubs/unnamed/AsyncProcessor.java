// Stand-in for a library's suspend processor, in its JVM form (the continuation last).
package unnamed;

public interface AsyncProcessor {
    Object process(Impression impression, ImpressionData data, Resumable completion);
}
