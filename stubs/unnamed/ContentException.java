// Stand-in for bad content met while reading (a checked IOException).
package unnamed;

import java.io.IOException;

public class ContentException extends IOException {
}
