// Stand-in for Compose's AnnotatedString: a piece of text.
package unnamed;

public record StringSource(String text) {
}
