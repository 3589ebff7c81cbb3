// Stand-in for expo-ui's BuiltinShapeRecord: a shape kind, its corner sizes and an optional Material shape name.
package expo.modules.ui;

public final class BuiltinShapeRecord {
    public BuiltinShapeType type = BuiltinShapeType.RECTANGLE;
    public Float radius;
    public Float topStart;
    public Float topEnd;
    public Float bottomStart;
    public Float bottomEnd;
    public MaterialShapeType name;

    public BuiltinShapeType getType() {
        return type;
    }

    public Float getRadius() {
        return radius;
    }

    public Float getTopStart() {
        return topStart;
    }

    public Float getTopEnd() {
        return topEnd;
    }

    public Float getBottomStart() {
        return bottomStart;
    }

    public Float getBottomEnd() {
        return bottomEnd;
    }

    public MaterialShapeType getName() {
        return name;
    }
}
