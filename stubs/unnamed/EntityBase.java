// Stand-in for an entity base class.
package unnamed;

public abstract class EntityBase {
}
