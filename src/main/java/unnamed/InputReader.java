/*
 * Declares one read operation into a buffer at an offset for a length, returning an int and
 * throwing checked interruption, encoding, read and content errors.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface InputReader {
    int read(byte[] buffer, int offset, int length) throws InterruptedIOException, UnsupportedEncodingException, ReadException, ContentException, InputReaderException;
}
