// Stand-in for the config a content modifier node is given; compared by identity.
package unnamed;

public final class ContentConfig {
}
