/*
 * Reads the whole source into a little-endian buffer and walks its chunks for the format and the
 * samples. It then averages the channels into one, resamples linearly to 16 kHz, and writes a new
 * file with a 44-byte header.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Turns a recording into the 16 kHz mono 16-bit WAV that whisper reads. Sources are 16-bit PCM
 * WAV files of any rate and channel count; anything else is refused with an IOException.
 */
public final class AudioDecoder {
  private static final int RATE = 16000;

  private AudioDecoder() {}

  public static void toWav(File wav, String sourcePath) throws IOException {
    ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(new File(sourcePath).toPath())).order(ByteOrder.LITTLE_ENDIAN);
    // The header tags are checked at offsets 0 and 8, and a file under 12 bytes is refused before
    // it is read.
    if (in.remaining() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x45564157) {
      throw new IOException("not a WAV file: " + sourcePath);
    }
    int channels = 0;
    int rate = 0;
    in.position(12);
    while (in.remaining() >= 8) {
      int id = in.getInt();
      int size = in.getInt();
      if (id == 0x20746d66) { // "fmt "
        // The format body's offset 0 must be 1 and offset 14 must be 16. Values are read without
        // moving the position, so the skip at the loop's end steps past the body.
        if (in.getShort(in.position()) != 1 || in.getShort(in.position() + 14) != 16) {
          throw new IOException("only 16-bit PCM is read");
        }
        channels = in.getShort(in.position() + 2);
        rate = in.getInt(in.position() + 4);
      } else if (id == 0x61746164 && channels > 0) { // "data"
        // A data chunk before the format chunk is skipped because channels is still 0. Frames are
        // capped by the bytes left: 4000 bytes of stereo give 1000 frames.
        int frames = Math.min(size, in.remaining()) / (2 * channels);
        short[] mono = new short[frames];
        for (int i = 0; i < frames; i++) {
          int sum = 0;
          for (int c = 0; c < channels; c++) {
            sum += in.getShort(in.position() + 2 * (i * channels + c));
          }
          mono[i] = (short) (sum / channels);
        }
        write(wav, resample(mono, rate));
        return;
      }
      // Chunks are padded to an even length, so a 7-byte chunk moves the position 8 bytes.
      in.position(in.position() + size + (size & 1));
    }
    throw new IOException("no PCM data in " + sourcePath);
  }

  // Linear interpolation from the source rate to 16 kHz.
  private static short[] resample(short[] samples, int rate) {
    if (rate == RATE || samples.length == 0) {
      return samples;
    }
    short[] out = new short[(int) ((long) samples.length * RATE / rate)];
    for (int i = 0; i < out.length; i++) {
      // From 44100 Hz, 44100 samples give 16000. Output 1 reads at 2.75625 and mixes samples 2 and
      // 3 with weight 0.75625.
      double at = (double) i * rate / RATE;
      int j = (int) at;
      int next = Math.min(j + 1, samples.length - 1);
      out[i] = (short) Math.round(samples[j] + (samples[next] - samples[j]) * (at - j));
    }
    return out;
  }

  private static void write(File wav, short[] samples) throws IOException {
    ByteBuffer data = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
    // The size field is 36 plus 2 bytes per sample, the byte rate is 32000 and the block size is
    // 2.
    data.putInt(0x46464952).putInt(36 + samples.length * 2).putInt(0x45564157);
    data.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
        .putShort((short) 2).putShort((short) 16);
    data.putInt(0x61746164).putInt(samples.length * 2);
    for (short sample : samples) {
      data.putShort(sample);
    }
    Files.write(wav.toPath(), data.array());
  }
}
