// Stand-in for the source a content modifier node reads by; compared by identity.
package unnamed;

public final class ContentSource<S> {
}
