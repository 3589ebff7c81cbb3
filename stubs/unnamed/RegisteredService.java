// Stand-in for an ML Kit component kept in the service registry.
package unnamed;

public class RegisteredService {
}
