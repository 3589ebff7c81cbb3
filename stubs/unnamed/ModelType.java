// Stand-in for ML Kit's ModelType, in its declaration order.
package unnamed;

public enum ModelType {
    UNKNOWN, BASE, TRANSLATE, AUTOML, CUSTOM, DIGITAL_INK
}
