// Stand-in for Guava's ToStringHelper: prints "ClassName{name=value, ...}" from its chain of entries.
package unnamed;

/**
 * Array values print as identity strings, where Guava's ToStringHelper prints their contents;
 * classId is ignored.
 */
public final class Describer {
    public final String className;
    public final DescriberEntry head = new DescriberEntry();
    public DescriberEntry tail = head;

    public Describer(String className, int classId) {
        this.className = className;
    }

    public void add(Object value, String name) {
        DescriberEntry entry = new DescriberEntry();
        tail.next = entry;
        tail = entry;
        entry.value = value;
        entry.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (DescriberEntry entry = head.next; entry != null; entry = entry.next) {
            sb.append(separator).append(entry.name).append('=').append(entry.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
