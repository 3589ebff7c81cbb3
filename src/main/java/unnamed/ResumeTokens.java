package unnamed;

/**
 * Holds the single shared RESUME_TOKEN Token constant.
 */
public abstract class ResumeTokens {
   public static final Token resumeToken = new Token("RESUME_TOKEN", 3);
}
