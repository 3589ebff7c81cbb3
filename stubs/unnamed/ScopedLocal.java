// Stand-in for a Compose composition local key: an identity that values are provided under.
package unnamed;

public final class ScopedLocal {
}
