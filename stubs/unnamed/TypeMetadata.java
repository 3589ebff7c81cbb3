// Stand-in for a generated annotation or supertype entry: a class with its flags and arguments.
package unnamed;

import java.util.Map;

public record TypeMetadata(Class type, boolean nullable, Map arguments, int flags) {
}
