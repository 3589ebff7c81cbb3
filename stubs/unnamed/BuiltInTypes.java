// Stand-in for Kotlin's KotlinBuiltIns: the built-in types of a module.
package unnamed;

public interface BuiltInTypes {
}
