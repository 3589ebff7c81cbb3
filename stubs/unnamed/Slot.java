// Stand-in for a generated descriptor slot: its flags.
package unnamed;

public record Slot(int flags) {
}
