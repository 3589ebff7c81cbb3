// Stand-in for an ML Kit remote model with its name.
package unnamed;

public final class RemoteModelImpl implements RemoteModel {
    public final String modelName;

    public RemoteModelImpl(String modelName) {
        this.modelName = modelName;
    }
}
