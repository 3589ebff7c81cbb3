// Stand-in for an input reader's own failure (a checked IOException).
package unnamed;

import java.io.IOException;

public class InputReaderException extends IOException {
}
