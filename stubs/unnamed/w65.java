// Stand-in for Kotlin's IntProgression under its obfuscated name: first, last and step of an int range.
package unnamed;

import kotlin.ranges.IntProgression;

public final class w65 extends IntProgression {
    public w65(int first, int last, int step) {
        super(first, last, step);
    }
}
