/*
 * Writer that sends text to the Android debug log under a fixed tag, one log entry per line.
 * Characters collect in a buffer until a newline, flush or close, each of which logs the buffered
 * text if any and empties the buffer.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
  public final StringBuilder buffer = new StringBuilder(128);

  public final String tag;

  public LogWriter() {
    this.tag = "FragmentManager";
  }

  @Override
  public final void close() {
    flushBuffer();
  }

  public final void flushBuffer() {
    // Skipping an empty buffer means consecutive newlines or repeated flushes log nothing.
    if (this.buffer.length() > 0) {
      Log.d(this.tag, this.buffer.toString());
      this.buffer.delete(0, this.buffer.length());
    }
  }

  @Override
  public final void flush() {
    flushBuffer();
  }

  @Override
  public final void write(char[] cbuf, int off, int len) {
    for (int i = 0; i < len; i++) {
      char c = cbuf[off + i];
      // The newline is neither buffered nor logged; it only ends the current entry.
      if (c == '\n') {
        flushBuffer();
      } else {
        this.buffer.append(c);
      }
    }
  }
}
