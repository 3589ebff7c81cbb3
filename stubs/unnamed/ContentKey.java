// Stand-in for the key a content modifier node reads by; compared by identity.
package unnamed;

public final class ContentKey<S> {
}
