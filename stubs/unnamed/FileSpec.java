// Stand-in for Kotlin's FileTreeWalk: the start file and the walk order.
package unnamed;

import java.io.File;

public final class FileSpec {
    public final File file;
    public final kotlin.io.FileWalkDirection order;

    public FileSpec(File file, kotlin.io.FileWalkDirection order) {
        this.file = file;
        this.order = order;
    }
}
