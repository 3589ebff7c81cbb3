// Stand-in for Kotlin's TopDownDirectoryState: hands out the directory itself, then its entries.
package unnamed;

import java.io.File;

public final class FileEntryNode extends DirectoryNodeBase {
    public boolean rootVisited;
    public File[] children;
    public int index;

    /**
     * Ignores walk, so unlike Kotlin, no onEnter filter or onFail callback runs.
     */
    public FileEntryNode(FileTreeIterator walk, File dir) {
        super(dir);
    }

    @Override
    public File nextChild() {
        if (!rootVisited) {
            rootVisited = true;
            return file;
        }
        if (children == null) {
            children = file.listFiles();
        }
        return children != null && index < children.length ? children[index++] : null;
    }
}
