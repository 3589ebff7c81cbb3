/*
 * A single Producer that supplies many unrelated values, selected by the caseId fixed at
 * construction; invoke switches on it on every call. The cases range from fresh holders and shared
 * constants to reading a system property into a set of bit indices, playing a repeating tone until
 * a flag clears, a service lookup under a lock, a reflective method lookup and loading a native
 * library. The second constructor ignores its owner argument.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.text.StaticLayout;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.List;

import kotlin.Unit;

public final class LazyValueProvider implements Producer {
    public final int caseId;

    public LazyValueProvider(int caseId) {
        this.caseId = caseId;
    }

    public LazyValueProvider(int caseId, Object owner) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0, 7 and 17 read a static field and throw the value away, then return null;
            // the read still initializes the holder class.
            case 0: {
                ScopedLocal local = LocalRegistry.LOCAL;
                return null;
            }
            case 1:
                return DefaultFactory.create();
            case 2:
                return new StateHolder();
            case 3:
                return new FloatBox(0.0F);
            case 4: {
                // Reads the backported-fixes alias bitset from the system properties.
                String aliasList = "";
                try {
                    // SystemProperties is reached by reflection. Any failure leaves aliasList
                    // empty, and an empty list ends up as an empty set.
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    Object value = systemProperties.getMethod("get", String.class, String.class)
                            .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    value.getClass();
                    aliasList = (String) value;
                } catch (Exception e) {
                }
                List<Long> words = kotlin.collections.CollectionsKt.createListBuilder();
                // Parsing stops at the first piece that is not a valid long, keeping the values
                // before it. For example, "5,x,9" keeps only 5, and an empty string parses
                // nothing.
                for (String part : kotlin.text.StringsKt.split(aliasList, new char[]{','}, false, 0)) {
                    try {
                        words.add(Long.valueOf(Long.parseLong(part)));
                        continue;
                    } catch (NumberFormatException e) {
                    }
                    break;
                }
                // Each long supplies 64 bits, with the first long holding the lowest bits; a
                // single value 5 sets bits 0 and 2.
                BitSet bits = BitSet.valueOf(kotlin.collections.CollectionsKt.toLongArray(kotlin.collections.CollectionsKt.build(words)));
                // size is the bit capacity, a multiple of 64. It is 0 when no nonzero word was
                // read, which selects the empty set below.
                int size = bits.size();
                if (size != 0) {
                    java.util.Set<Integer> builder = kotlin.collections.SetsKt.createSetBuilder(size);
                    // Index 0 is tested directly because it may be clear. After that, i jumps to
                    // the next set bit, and -1 ends the loop. Tracing value 5: add 0, jump to 2,
                    // add 2, then -1 stops, giving {0, 2}.
                    for (int i = 0; i >= 0; i++, i = bits.nextSetBit(i)) {
                        if (bits.get(i)) {
                            builder.add(i);
                        }
                        // Stops before i++ would overflow past Integer.MAX_VALUE.
                        if (i == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    return kotlin.collections.SetsKt.build(builder);
                }
                return kotlin.collections.SetsKt.emptySet();
            }
            case 5:
                // Streams 44100 Hz mono 16-bit PCM in blocks of 1024 samples for as long as
                // ToneState.active stays true.
                short[] buffer = new short[1024];
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                AudioFormat format = new AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build();
                int minBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                // The buffer is at least 2048 bytes, which is one full block of 1024 two-byte
                // samples.
                if (minBufferSize < 2048) {
                    minBufferSize = 2048;
                }

                AudioTrack track;
                try {
                    track = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format).setBufferSizeInBytes(minBufferSize).setTransferMode(AudioTrack.MODE_STREAM).build();
                } catch (Throwable e) {
                    // If the track cannot be built, the flag is cleared so the tone is seen as
                    // stopped, and the case returns at once.
                    ToneState.active = false;
                    return Unit.INSTANCE;
                }

                track.getClass();
                // Whether playback ends normally or throws, the track is paused, flushed and
                // released, and each step swallows its own errors.
                stopped: {
                    finished: {
                        try {
                            track.play();
                            int sample = 0;

                            // A 425 Hz tone, sounding for one second out of every three with short fades.
                            while(ToneState.active) {
                                for(int i = 0; i < 1024; ++i) {
                                    int cycle = sample % 132300;
                                    if (cycle < 44100) {
                                        // The gain ramps over 441 samples (10 ms) at each end of
                                        // the audible second. For example, cycle 220 gives about
                                        // 0.5, and cycle 22050 gives 1.
                                        double env = Math.min(1.0, Math.min((double)cycle, (double)(44100 - cycle)) / 441.0);
                                        // The constant equals 2π·425, so phase advances 425 cycles
                                        // per second; 0.35 caps the peak at about 11468 of the
                                        // 16-bit range.
                                        buffer[i] = (short) (int) (Math.sin(cycle * 2670.353755551324 / 44100.0) * 0.35 * env * 32767.0);
                                    } else {
                                        buffer[i] = 0;
                                    }

                                    ++sample;
                                }

                                // Checked again after filling, so a stop requested during the fill
                                // skips the write.
                                if (!ToneState.active) {
                                    break;
                                }

                                track.write(buffer, 0, 1024);
                            }
                            break finished;
                        } catch (Throwable throwable) {
                        }

                        try {
                            track.pause();
                        } catch (Throwable e) {
                        }
                        break stopped;
                    }

                    try {
                        track.pause();
                    } catch (Throwable e) {
                    }
                }

                try {
                    track.flush();
                } catch (Throwable e) {
                }

                try {
                    track.release();
                } catch (Throwable e) {
                }

                return Unit.INSTANCE;
            case 6:
                // The lookup happens while holding the lock on the RegisteredService class.
                synchronized(RegisteredService.class) {
                    return (RegisteredService) ServiceRegistry.getInstance().get(RegisteredService.class);
                }
            case 7: {
                ScopedLocal local = LocalStore.LOCAL;
                return null;
            }
            case 8:
                return DefaultValues.DEFAULT;
            case 9:
                Method method = null;

                try {
                    // Returns the method if this platform's StaticLayout.Builder has it, and null
                    // otherwise.
                    method = StaticLayout.Builder.class.getMethod("setUseBoundsForWidth", Boolean.TYPE);
                    return method;
                } catch (ReflectiveOperationException e) {
                    return method;
                }
            case 10:
                return new LongState(0L);
            case 11:
                return new LongState(0L);
            case 12:
                return StaticValues.VALUE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Case 14 always throws instead of producing a value.
                throw new IllegalStateException("Star projection doesn't have type");
            case 15:
                return new MutableHolder();
            case 16:
                return UiThreadUtil.getUiThreadHandler();
            case 17: {
                ScopedLocal local = LocalTable.LOCAL;
                return null;
            }
            case 18:
                return Unit.INSTANCE;
            // Any caseId not listed, including negatives and 19 or higher, tries to load the
            // native library. It returns true exactly when loading did not throw, whatever
            // loadLibrary returned.
            default:
                Object loaded;
                try {
                    loaded = SoLoader.loadLibrary("expo-modules-worklets");
                } catch (Throwable e) {
                    loaded = new FailureWrapper(e);
                }

                return !(loaded instanceof FailureWrapper);
        }
    }
}
