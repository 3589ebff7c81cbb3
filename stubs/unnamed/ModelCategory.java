// Stand-in for ML Kit's model category.
package unnamed;

public enum ModelCategory {
    TYPE_UNKNOWN, BASE_TRANSLATE, CUSTOM, BASE_DIGITAL_INK
}
