// Stand-in for a generated encoder's target class: only its class object is registered.
package unnamed;

public final class ProcessedType {
}
