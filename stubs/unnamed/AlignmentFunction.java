// Stand-in for the library lambda that aligns a spaced arrangement; caseId names which alignment.
package unnamed;

public record AlignmentFunction(int caseId) {
}
