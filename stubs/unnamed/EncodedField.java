// Stand-in for Firebase's FieldDescriptor: a field name with its properties (such as its proto tag).
package unnamed;

import java.util.Map;

public record EncodedField(String name, Map properties) {
}
