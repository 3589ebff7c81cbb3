// Stand-in for the record marker type a record descriptor lists among its annotations.
package unnamed;

public interface RecordAnnotation {
}
