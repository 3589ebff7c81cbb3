// Stand-in for Compose's AnimationSpec: how long one run of an animation takes.
package unnamed;

public record AnimationSpec(int durationMillis) {
}
