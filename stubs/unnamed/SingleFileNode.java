// Stand-in for Kotlin's FileTreeWalk SingleFileState: hands out its one file once.
package unnamed;

import java.io.File;

public final class SingleFileNode extends FileNodeBase {
    public boolean visited;

    public SingleFileNode(File file) {
        super(file);
    }

    @Override
    public File nextChild() {
        if (visited) {
            return null;
        }
        visited = true;
        return file;
    }
}
