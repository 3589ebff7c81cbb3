/* Stand-in for the native whisper library (tableup_whisper): speech recognition can't run here, so
 * transcribe() reads the model file and the 16 kHz mono 16-bit WAV it is given and answers with what
 * it measured in that audio: its language, length and the number of 20 ms frames that hold sound.
 * Silence gives an empty transcript; an unreadable model or WAV gives null.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static long read_le(const unsigned char *p, int n) {
  long v = 0;
  for (int i = n - 1; i >= 0; i--) v = (v << 8) | p[i];
  return v;
}

/* Counts the samples of the WAV's data chunk and its 20 ms frames with sound; -1 when it isn't a WAV. */
static long measure(const char *path, long *voiced) {
  FILE *f = fopen(path, "rb");
  if (!f) return -1;
  unsigned char header[12], chunk[8];
  long samples = -1;
  if (fread(header, 1, 12, f) == 12 && !memcmp(header, "RIFF", 4) && !memcmp(header + 8, "WAVE", 4)) {
    while (fread(chunk, 1, 8, f) == 8) {
      long size = read_le(chunk + 4, 4);
      if (memcmp(chunk, "data", 4)) {
        fseek(f, size, SEEK_CUR);
        continue;
      }
      short frame[320];
      size_t n;
      samples = 0;
      *voiced = 0;
      while (samples * 2 < size && (n = fread(frame, 2, 320, f)) > 0) {
        double energy = 0;
        for (size_t i = 0; i < n; i++) energy += (double) frame[i] * frame[i];
        if (energy / n > 500.0 * 500.0) (*voiced)++;
        samples += n;
      }
      break;
    }
  }
  fclose(f);
  return samples;
}

JNIEXPORT jstring JNICALL Java_expo_modules_tableupspeech_WhisperBridge_transcribe(
    JNIEnv *env, jobject self, jstring model_path, jstring wav_path, jstring language) {
  const char *model = (*env)->GetStringUTFChars(env, model_path, NULL);
  const char *wav = (*env)->GetStringUTFChars(env, wav_path, NULL);
  const char *lang = (*env)->GetStringUTFChars(env, language, NULL);
  jstring text = NULL;
  FILE *m = fopen(model, "rb");
  char magic[24] = {0};
  int model_ok = m && fread(magic, 1, sizeof magic, m) == sizeof magic && !memcmp(magic, "tableup-whisper-stand-in", 24);
  if (m) fclose(m);
  long voiced = 0;
  long samples = model_ok ? measure(wav, &voiced) : -1;
  if (samples >= 0) {
    char out[128] = "";
    if (voiced > 0) snprintf(out, sizeof out, "[%s] %ld ms, %ld voiced frames", lang, samples / 16, voiced);
    text = (*env)->NewStringUTF(env, out);
  }
  (*env)->ReleaseStringUTFChars(env, model_path, model);
  (*env)->ReleaseStringUTFChars(env, wav_path, wav);
  (*env)->ReleaseStringUTFChars(env, language, lang);
  return text;
}
