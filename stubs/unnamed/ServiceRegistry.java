// Stand-in for ML Kit's component registry (MlKitContext): one shared registry that keeps services by class and hands them back.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public static void register(ServiceBinding binding) {
        INSTANCE.services.put(binding.type(), binding.provider());
    }

    public Object get(Class<?> type) {
        return services.get(type);
    }
}
