// Stand-in for Glide's Registry: keeps the model loaders added to it and gives them back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ModelLoaderRegistry {
    public final List<ModelLoader> loaders = new ArrayList<>();

    public List<ModelLoader> getModelLoaders(Object model) {
        return loaders;
    }
}
