// Stand-in for expo-modules-core's @Field annotation: marks a record property that JS values fill.
package expo.modules.kotlin.records;

public @interface Field {
}
