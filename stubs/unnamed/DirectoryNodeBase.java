// Stand-in for Kotlin's FileTreeWalk DirectoryState: a walk-stack entry for a directory.
package unnamed;

import java.io.File;

public abstract class DirectoryNodeBase extends FileNodeBase {
    public DirectoryNodeBase(File dir) {
        super(dir);
    }
}
