// Stand-in for Compose's SemanticsProperties: the keys node properties are set under.
package unnamed;

public final class StyleKeys {
    public static final PropertyKey LABEL = new PropertyKey("label");
    public static final PropertyKey TEXT = new PropertyKey("text");
    public static final PropertyKey MODE = new PropertyKey("mode");
    public static final PropertyKey WEIGHT = new PropertyKey("weight");
    public static final PropertyKey SOURCE = new PropertyKey("source");
    public static final PropertyKey KIND = new PropertyKey("kind");
    public static final IntStyleKey LEVEL = new IntStyleKey("level");
}
