/*
 * Pairs a list of cues with a presentation time, storing the list as an immutable copy made
 * through the shared CUE_BUNDLER.
 */
package unnamed;

import java.util.List;

public final class CueGroup {
    public static final Bundler CUE_BUNDLER;
    public static final CueGroup EMPTY_TIME_ZERO;
    public static final String FIELD_CUES;
    public static final String FIELD_PRESENTATION_TIME_US;
    public final CueList cues;
    public final long presentationTimeUs;

    static {
        BundleTransform transform = BundleTransform.INSTANCE;
        ListFactory factory = new ListFactory(20);
        // CUE_BUNDLER must be assigned before EMPTY_TIME_ZERO is built, since the constructor
        // passes it to immutableCopy.
        CUE_BUNDLER = new Bundler(factory, transform);
        ListCursor cursor = BundleUtils.DEFAULT_CURSOR;
        EMPTY_TIME_ZERO = new CueGroup(0L, CueList.EMPTY);
        String defaultValue = StringConstants.DEFAULT_VALUE;
        // Base-36 strings of 0 and 1, that is "0" and "1".
        FIELD_CUES = Integer.toString(0, 36);
        FIELD_PRESENTATION_TIME_US = Integer.toString(1, 36);
    }

    public CueGroup(long presentationTimeUs, List cues) {
        this.cues = BundleUtils.immutableCopy(cues, CUE_BUNDLER);
        this.presentationTimeUs = presentationTimeUs;
    }
}
