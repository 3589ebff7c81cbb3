// Stand-in for expo-modules-core's Either: a JS argument that holds a value of one of two types.
package expo.modules.kotlin.types;

public class Either<FirstType, SecondType> {
    public final Object value;

    public Either(Object value) {
        this.value = value;
    }
}
