// Stand-in for Compose's Alignment constants.
package unnamed;

public enum Alignments {
    start, topStart
}
