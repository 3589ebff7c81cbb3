// Stand-in for Kotlin's BottomUpDirectoryState: hands out the directory's entries, then the directory itself.
package unnamed;

import java.io.File;

/**
 * The walk argument is ignored, so no onEnter or onFail callbacks run, unlike Kotlin's.
 */
public final class DirectoryNode extends DirectoryNodeBase {
    public boolean rootVisited;
    public File[] children;
    public int index;

    public DirectoryNode(FileTreeIterator walk, File dir) {
        super(dir);
    }

    @Override
    public File nextChild() {
        if (children == null) {
            children = file.listFiles();
        }
        if (children != null && index < children.length) {
            return children[index++];
        }
        if (!rootVisited) {
            rootVisited = true;
            return file;
        }
        return null;
    }
}
