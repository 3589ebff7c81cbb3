// Stand-in for Composer.Companion: gives the empty-slot marker under another name.
package unnamed;

public final class ComposerSentinel {
    public static final Object empty = EmptyMarker.EMPTY;
}
