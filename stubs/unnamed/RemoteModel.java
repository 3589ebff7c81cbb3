// Stand-in for ML Kit's RemoteModel.
package unnamed;

public interface RemoteModel {
}
