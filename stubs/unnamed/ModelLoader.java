// Stand-in for Glide's ModelLoader: builds load data for a model, or null when it can't handle it.
package unnamed;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Object options);
}
