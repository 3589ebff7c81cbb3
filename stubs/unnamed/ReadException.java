// Stand-in for a read failure (a checked IOException).
package unnamed;

import java.io.IOException;

public class ReadException extends IOException {
}
