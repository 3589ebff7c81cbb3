// Stand-in for Compose's Modifier: an immutable chain of elements, equal when its elements are.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContextValue {
    public final List<Object> elements;

    ContextValue(List<Object> elements) {
        this.elements = elements;
    }

    /** A new chain with one more element made of parts, e.g. ("padding", 8f, 0f). */
    public ContextValue then(Object... parts) {
        ArrayList<Object> list = new ArrayList<>(elements);
        list.add(Arrays.asList(parts));
        return new ContextValue(list);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContextValue && ((ContextValue) other).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return "Modifier" + elements;
    }
}
