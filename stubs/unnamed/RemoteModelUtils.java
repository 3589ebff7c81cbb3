// Stand-in for ML Kit's remote model utilities logger.
package unnamed;

public final class RemoteModelUtils {
    public static final Logger LOGGER = new Logger();
}
