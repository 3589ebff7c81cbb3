// Stand-in for the library's range of scrollable items, from start to end.
package unnamed;

public record ScrollRange(int start, int end) {
}
