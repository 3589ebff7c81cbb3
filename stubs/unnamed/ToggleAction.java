// Stand-in for the library's toggle callback: runs onClick and gives the value the toggle moves to.
package unnamed;

public final class ToggleAction implements Producer {
    public final boolean value;
    public final Producer onClick;

    public ToggleAction(boolean value, Producer onClick, int caseId) {
        this.value = value;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        onClick.invoke();
        return !value;
    }
}
