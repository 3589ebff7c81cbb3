// Stand-in for ML Kit's locale helper logger.
package unnamed;

public final class LocaleLogging {
    public static final Logger LOGGER = new Logger();
}
