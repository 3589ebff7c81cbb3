package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class RuntimeLoadersTest {
    @Test
    public void httpClientBuilderStoresTimeoutsInMillis() {
        HttpClientBuilder builder = new HttpClientBuilder();
        assertEquals(10000, builder.connectTimeout);
        assertEquals(10000, builder.readTimeout);
        assertEquals(10000, builder.writeTimeout);
        assertEquals(0, builder.callTimeout);
        builder.setConnectTimeout(5, TimeUnit.SECONDS);
        builder.setReadTimeout(250, TimeUnit.MILLISECONDS);
        assertEquals(5000, builder.connectTimeout);
        assertEquals(250, builder.readTimeout);
        assertThrows(NullPointerException.class, () -> builder.setConnectTimeout(1, null));
    }

    @Test
    public void cacheKeyLoaderLoadsTheFirstCachedKeyAndReportsToTheListener() {
        Key missing = new Key() {};
        Key cached = new Key() {};
        File file = new File("cached.bin");
        LoadHelper helper = new LoadHelper();
        helper.signature = new Key() {};
        helper.priority = 2;
        Map<Key, File> disk = new HashMap<>();
        disk.put(new CacheKey(cached, helper.signature), file);
        helper.diskCache = () -> disk;
        ModelLoaderRegistry registry = new ModelLoaderRegistry();
        helper.registry = () -> registry;
        helper.loadPaths.put(String.class, "path");
        List<String> events = new ArrayList<>();
        DataOrigin fetcher = new DataOrigin() {
            public void loadData(int priority, LoadCallback callback) {
                events.add("load " + priority);
                callback.onDataReady("bytes");
            }

            public void cancel() {
                events.add("cancel");
            }

            public Class<?> getDataClass() {
                return String.class;
            }
        };
        // The first loader can't handle the file, so the second one is used.
        registry.loaders.add((model, w, h, o) -> null);
        registry.loaders.add((model, w, h, o) -> model == file ? new LoadData(fetcher) : null);
        TransferListener listener = new TransferListener() {
            public void onSuccess(TransferCall call, Object data, DataOrigin origin, int source, TransferCall followUp) {
                events.add("data " + data + " " + (call == cached && followUp == cached && origin == fetcher) + " " + source);
            }

            public void onError(TransferCall call, Exception e, DataOrigin origin, int source) {
                events.add("error " + e.getMessage() + " " + (call == cached));
            }
        };
        CacheKeyLoader loader = new CacheKeyLoader(List.of(missing, cached), helper, listener);
        assertTrue(loader.startNextLoad());
        loader.onLoadFailed(new Exception("gone"));
        loader.cancel();
        assertEquals(List.of("load 2", "data bytes true 3", "error gone true", "cancel"), events);
        assertFalse(loader.startNextLoad());
    }
}
