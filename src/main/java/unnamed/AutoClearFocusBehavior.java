/*
 * Wraps one int as a value object whose equality and hash code follow the int alone; its text form
 * comes from TextFormat.wrap with a fixed prefix and a closing parenthesis.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AutoClearFocusBehavior) && value == ((AutoClearFocusBehavior) other).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return TextFormat.wrap(value, "AutoClearFocusBehavior(value=", ")");
    }
}
