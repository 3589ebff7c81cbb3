// Stand-in for Firebase's ObjectEncoderContext: keeps the fields added to it, by name, in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EncoderContext {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public EncoderContext add(EncodedField field, Object value) {
        fields.put(field.name(), value);
        return this;
    }
}
