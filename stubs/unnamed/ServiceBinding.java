// Stand-in for a component binding: the service class and the provider the registry keeps for it.
package unnamed;

public record ServiceBinding(Class<?> type, Object provider) {
    public static ServiceBinding create(Class<?> type, Object provider) {
        return new ServiceBinding(type, provider);
    }
}
