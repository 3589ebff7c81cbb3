// Stand-in for Kotlin's FileTreeWalk WalkState: a file on the walk stack that hands out what comes next.
package unnamed;

import java.io.File;

public abstract class FileNodeBase {
    public final File file;

    public FileNodeBase(File file) {
        this.file = file;
    }

    public abstract File nextChild();
}
