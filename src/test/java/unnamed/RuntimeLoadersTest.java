/*
 * Tests loading helpers. DataSpec covers its printed form, range and offset arithmetic, and
 * constructor checks. HttpClientBuilder stores timeouts in milliseconds. CacheKeyLoader walks its
 * keys in order and looks each up in the helper's disk cache. It then asks the registry's loaders
 * in order for one that can load the cached file, starts that loader's fetcher, and reports
 * success, failure and cancel to the listener with the key as the call.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeLoadersTest {
    @Test
    public void dataSpecChecksPrintsAndShiftsRanges() {
        DataSpec spec = new DataSpec(Uri.parse("https://example.test/v"));
        // A spec built from a URI alone prints GET with its default values, including the -1
        // length checked below.
        assertEquals("DataSpec[GET https://example.test/v, 0, -1, null, 0]", spec.toString());
        DataSpec ranged = spec.withRange(100, 500).withOffset(200);
        // withRange(100, 500) and then withOffset(200) give position 100 + 200 = 300 and length
        // 500 - 200 = 300.
        assertEquals(List.of(300L, 300L), List.of(ranged.position, ranged.length));
        // An unbounded length of -1 stays -1 when the position shifts.
        assertEquals(-1, spec.withOffset(50).length);
        // An offset equal to the length leaves length 0, which the constructor rejects.
        assertThrows(IllegalArgumentException.class, () -> ranged.withOffset(300));
        assertThrows(IllegalArgumentException.class, () -> new DataSpec(spec.uri, -11, 1, null, Map.of(), 10, -1, null, 0));
        // The empty cue group holds no cues.
        assertTrue(CueGroup.EMPTY_TIME_ZERO.cues.isEmpty());
    }

    @Test
    public void httpClientBuilderStartsAt10sAndConvertsToMillis() {
        HttpClientBuilder builder = new HttpClientBuilder();
        // The read timeout starts at 10000 ms, and 5 seconds of connect timeout is stored as 5000
        // ms.
        assertEquals(10000, builder.readTimeout);
        builder.setConnectTimeout(5, TimeUnit.SECONDS);
        assertEquals(5000, builder.connectTimeout);
    }

    @Test
    public void cacheKeyLoaderLoadsTheFirstCachedKeyAndReportsToTheListener() {
        Key missing = new Key() {};
        Key cached = new Key() {};
        File file = new File("cached.bin");
        LoadHelper helper = new LoadHelper();
        // Only the second key has a cached file, so the loader skips the first.
        helper.diskCache = () -> Map.of(new CacheKey(cached, null), file);
        ModelLoaderRegistry registry = new ModelLoaderRegistry();
        helper.registry = () -> registry;
        // Registers a load path for String, the data class the fetcher reports.
        helper.loadPaths.put(String.class, "path");
        List<String> events = new ArrayList<>();
        DataOrigin fetcher = new DataOrigin() {
            public void loadData(int priority, LoadCallback callback) { callback.onDataReady("bytes"); }
            public void cancel() { events.add("cancel"); }
            public Class<?> getDataClass() { return String.class; }
        };
        // The first loader can't handle the file, so the second one is used.
        registry.loaders.add((model, w, h, o) -> null);
        // Only this loader returns load data, and only for the cached file.
        registry.loaders.add((model, w, h, o) -> model == file ? new LoadData(fetcher) : null);
        CacheKeyLoader loader = new CacheKeyLoader(List.of(missing, cached), helper, new TransferListener() {
            public void onSuccess(TransferCall call, Object data, DataOrigin origin, int source, TransferCall followUp) {
                // call == cached checks that the listener receives the cache key as the call.
                events.add(data + " " + (call == cached));
            }

            public void onError(TransferCall call, Exception e, DataOrigin origin, int source) {
                events.add(e.getMessage() + " " + (call == cached));
            }
        });
        // A load starts, and the fetcher answers synchronously with "bytes".
        assertTrue(loader.startNextLoad());
        // A failure is passed to onError with the same key.
        loader.onLoadFailed(new Exception("gone"));
        // Cancel is forwarded to the active fetcher.
        loader.cancel();
        assertEquals(List.of("bytes true", "gone true", "cancel"), events);
        // Both keys are used up, so no further load can start.
        assertFalse(loader.startNextLoad());
    }
}
