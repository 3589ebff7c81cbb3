/*
 * Resolves a promise callback with a seven-entry map built from the stored values: streamed flag,
 * file URI, size, width, height, the transfer task's seconds, and bitrate.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaInfoFunction implements Function1 {
    public final boolean streamed;
    public final File file;
    public final long size;
    public final int width;
    public final int height;
    public final TransferTask stats;
    public final int bitrate;

    public MediaInfoFunction(boolean streamed, File file, long size, int width, int height, TransferTask stats, int bitrate) {
        this.streamed = streamed;
        this.file = file;
        this.size = size;
        this.width = width;
        this.height = height;
        this.stats = stats;
        this.bitrate = bitrate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        PromiseCallback promiseCallback = (PromiseCallback) argument;
        // getClass acts as a null check on the callback before the map is built.
        promiseCallback.getClass();
        // size becomes a Double, so long values above 2^53 lose precision. The URI string comes
        // from Uri.fromFile and so has a file scheme. seconds is read from stats when the callback
        // runs, not when this function was built.
        promiseCallback.resolve(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("streamed", Boolean.valueOf(this.streamed)), new Pair("uri", Uri.fromFile(this.file).toString()), new Pair("size", Double.valueOf(this.size)), new Pair("width", Integer.valueOf(this.width)), new Pair("height", Integer.valueOf(this.height)), new Pair("seconds", this.stats.seconds), new Pair("bitrate", Integer.valueOf(this.bitrate))}));
        return Unit.INSTANCE;
    }
}
