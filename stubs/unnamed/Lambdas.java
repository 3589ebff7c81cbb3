// Stand-in for Compose's ComposableLambdaKt under another name.
package unnamed;

public final class Lambdas {
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.rememberComposableLambda(key, block, composer);
    }
}
