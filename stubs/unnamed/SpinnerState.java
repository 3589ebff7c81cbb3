// Stand-in for a progress spinner's state: the animatables of its rings and the values last drawn for them.
package unnamed;

public final class SpinnerState {
    public AnimatableValue outerRotation;
    public AnimatableValue innerRotation;
    public AnimatableValue sweepFraction;
    /** Drawn outer rotation, inner rotation and sweep fraction, in that order. */
    public final float[] drawn = new float[3];
}
