// Stand-in for Compose's Arrangement.spacedBy: a gap between children, aligned by alignment.
package unnamed;

public record SpacedArrangement(float space, boolean rtlMirror, AlignmentFunction alignment) {
}
