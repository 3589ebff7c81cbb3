/*
 * Holds two fixed 1024-element scratch arrays, one of bytes and one of ints, shared through static
 * fields by every caller.
 */
package unnamed;

/** Shared scratch buffers. */
public abstract class CodecBuffers {

  public static final byte[]  scratchBytes = new byte[1024];

  public static final int[] scratchInts = new int[1024];

}
