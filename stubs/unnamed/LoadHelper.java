// Stand-in for Glide's DecodeHelper: the request's size, options, signature, disk cache, registry and load paths.
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class LoadHelper {
    public int width;
    public int height;
    public Object options;
    public int priority;
    public Key signature;
    public Supplier<Map<Key, File>> diskCache;
    public Supplier<ModelLoaderRegistry> registry;
    public final Map<Class<?>, Object> loadPaths = new HashMap<>();

    public Object getLoadPath(Class<?> dataClass) {
        return loadPaths.get(dataClass);
    }
}
