// Stand-in for ML Kit's model kind.
package unnamed;

public enum ModelKind {
    TYPE_UNKNOWN, BASE_TRANSLATE, CUSTOM, BASE_DIGITAL_INK
}
