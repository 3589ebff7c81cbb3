/*
 * Walks a file tree depth-first and yields one File each time advance runs. The constructor seeds
 * a stack with a node for the root directory or a single-file node. If the root is neither a
 * directory nor a file, the iterator is marked finished at once (state 2). advance repeatedly asks
 * the top node for its next child, pops nodes that have no children left, and pushes a new node
 * for each subdirectory. It stops at the first File to emit (state 1).
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends LazyIterator {
    public final ArrayDeque stack;
    public final FileSpec root;

    public FileTreeIterator(FileSpec fileSpec) {
        this.root = fileSpec;
        this.stack = new ArrayDeque();
        File file = fileSpec.file;
        if (file.isDirectory()) {
            this.stack.push(newNode(file));
        } else if (file.isFile()) {
            this.stack.push(new SingleFileNode(file));
        } else {
            this.state = 2;
        }
    }

    public final DirectoryNodeBase newNode(File file) {
        // Ordinal 0 of the root's order gives a FileEntryNode and ordinal 1 gives a DirectoryNode.
        // Any other ordinal is reported and null is returned.
        int ordinal = this.root.order.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                IllegalStateReporter.report();
                return null;
            }
            return new DirectoryNode(this, file);
        }
        return new FileEntryNode(this, file);
    }

    // Walks the node stack depth-first, descending into directories until a file to emit is found.
    @Override
    public final void advance() {
        File file;
        while (true) {
            FileNodeBase node = (FileNodeBase) this.stack.peek();
            if (node == null) {
                file = null;
                break;
            }
            file = node.nextChild();
            if (file == null) {
                this.stack.pop();
                continue;
            }
            // A child equal to the node's own file, or one that is not a directory, is emitted
            // rather than descended into.
            if (file.equals(node.file) || !file.isDirectory() || this.stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            this.stack.push(newNode(file));
        }
        if (file != null) {
            this.nextItem = file;
            this.state = 1;
            return;
        }
        this.state = 2;
    }
}
