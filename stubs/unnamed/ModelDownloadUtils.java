// Stand-in for ML Kit's model download utilities logger.
package unnamed;

public final class ModelDownloadUtils {
    public static final Logger LOGGER = new Logger();
}
