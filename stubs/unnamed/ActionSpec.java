// Stand-in for the library's action holder: the value a rendered item shows.
package unnamed;

public final class ActionSpec {
    public final Object value;

    public ActionSpec(Object value) {
        this.value = value;
    }
}
