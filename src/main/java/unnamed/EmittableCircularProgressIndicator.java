/*
 * A mutable description of a circular progress indicator that holds a modifier and a color, both
 * starting at defaults.
 */
package unnamed;

public final class EmittableCircularProgressIndicator implements EmittableComponent {
    public ComposeModifier modifier = DefaultModifier.EMPTY;

    @Override
    public ComposeModifier getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(ComposeModifier value) {
        modifier = value;
    }

    public ComposeColor color = ColorDefaults.DEFAULT;

    @Override
    public EmittableComponent copy() {
        // The copy shares the same modifier and color objects, so assigning a field on one
        // instance leaves the other's field as it was.
        var instance = new EmittableCircularProgressIndicator();
        instance.modifier = this.modifier;
        instance.color = this.color;
        return instance;
    }

    @Override
    public String toString() {
        return "EmittableCircularProgressIndicator(" +
                "modifier=" + modifier + ", " +
                "color=" + color + ")";
    }
}
