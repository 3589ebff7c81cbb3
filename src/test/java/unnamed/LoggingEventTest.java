package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The ML Kit event-logging cases of DeferredTask (3-8 and default).
@RunWith(RobolectricTestRunner.class)
public class LoggingEventTest {
    private final RemoteModelImpl model = new RemoteModelImpl("fr_en");

    @Before
    public void clearCaches() {
        EventLogger.cachedLanguages = null;
        AnalyticsLogger.cachedLanguages = null;
        TelemetryLogger.cachedLanguages = null;
    }

    private static <T extends EventLoggerBase> T app(T logger) {
        logger.appId = "com.app";
        logger.appVersion = "1.2";
        logger.libraryName = "no-such-library";
        return logger;
    }

    private static Brush run(EventLoggerBase logger, ResultHolder record, int kind, Object type, Object target) {
        new DeferredTask(logger, record, kind, type, target).run();
        assertEquals(List.of(record), logger.transport.sent);
        return (Brush) record.event;
    }

    @Test
    public void blankModelIsSentAsNaWithCachedLanguagesAndResolvedVersion() {
        EventLogger logger = app(new EventLogger());
        EventPayload payload = new EventPayload();
        payload.modelInfo = new ModelDetails();
        ((ModelDetails) payload.modelInfo).name = "";
        ResultHolder record = new ResultHolder();
        record.payload = payload;
        Brush event = run(logger, record, 3, LocaleSource.ON_DEVICE_LANGUAGE_IDENTIFICATION, "label");
        assertEquals("NA", event.modelName);
        assertEquals("label", event.label);
        assertEquals("com.app", event.appId);
        assertEquals("UNKNOWN", event.sdkVersion);
        assertEquals(List.of("en-US"), event.languages);
        assertSame(EventLogger.cachedLanguages, event.languages);
        assertSame(LocaleSource.ON_DEVICE_LANGUAGE_IDENTIFICATION, payload.eventType);
    }

    @Test
    public void namedModelExplicitSdkVersionAndCachedLanguagesAreUsed() {
        AnalyticsLogger logger = app(new AnalyticsLogger());
        AnalyticsLogger.cachedLanguages = CompactLists.of(1, new Object[] {"fr-FR", null});
        logger.sdkVersion = new OptionalValue("18.0.0");
        Logs logs = new Logs();
        logs.modelInfo = new ModelRecord();
        ((ModelRecord) logs.modelInfo).name = "translate";
        LogRecord record = new LogRecord();
        record.payload = logs;
        Brush event = run(logger, record, 4, LogEventType.ON_DEVICE_TRANSLATOR_TRANSLATE, "x");
        assertEquals("translate", event.modelName);
        assertEquals("18.0.0", event.sdkVersion);
        assertEquals(List.of("fr-FR"), event.languages);
    }

    @Test
    public void telemetryWithoutModelSendsNa() {
        TelemetryLogger logger = app(new TelemetryLogger());
        ResultHolder record = new ResultHolder();
        record.payload = new RecordBuilder(0);
        Brush event = run(logger, record, 9, TelemetryEventType.ON_DEVICE_TEXT_DETECT, "x");
        assertEquals("NA", event.modelName);
        assertSame(TelemetryEventType.ON_DEVICE_TEXT_DETECT, ((RecordBuilder) record.payload).second);
        assertEquals(List.of("en-US"), TelemetryLogger.cachedLanguages);
    }

    @Test
    public void modelEventsCarryTheModelName() {
        FieldBuilder fields = new FieldBuilder();
        fields.first = new ModelEntry();
        ((ModelEntry) fields.first).name = "entity";
        EventRecord record = new EventRecord();
        record.payload = fields;
        Brush event = run(app(new DownloadEventLogger()), record, 5, DownloadEventType.MODEL_DOWNLOAD, "2.0");
        assertEquals("entity", event.modelName);
        assertEquals("2.0", event.sdkVersion);
        assertSame(DownloadEventType.MODEL_DOWNLOAD, fields.second);

        ModelEventPayload payload = new ModelEventPayload();
        payload.modelInfo = new ModelSpec();
        ((ModelSpec) payload.modelInfo).name = "ink";
        EventRecord record2 = new EventRecord();
        record2.payload = payload;
        assertEquals("ink", run(app(new ModelEventLogger()), record2, 7, ModelEventType.MODEL_DOWNLOAD, "2.0").modelName);
    }

    @Test
    public void downloadStatsTimeTheDownloadAndInstall() {
        SystemClock.sleep(10_000);
        DownloadEventLogger logger = app(new DownloadEventLogger());
        logger.timestamps.starts.put(model, 2000L);
        logger.timestamps.ends.put(model, 5000L);
        FieldBuilder fields = new FieldBuilder();
        EventRecord record = new EventRecord();
        record.payload = fields;
        DownloadResult result = new DownloadResult();
        result.modelType = ModelType.TRANSLATE;
        result.fileSize = 1024;
        result.downloaded = true;
        result.installed = true;
        Brush event = run(logger, record, 6, result, model);
        assertEquals("NA", event.modelName);
        assertEquals("UNKNOWN", event.sdkVersion);
        DownloadStats stats = (DownloadStats) fields.third;
        assertEquals(3000L, stats.downloadTime);
        assertEquals(SystemClock.elapsedRealtime() - 2000, stats.installTime);
        assertEquals(1024L, stats.fileSize);
        assertSame(ModelKind.BASE_TRANSLATE, ((ModelOptions) stats.options).modelInfo.modelKind);
    }

    @Test
    public void downloadReportStoresAMissingEndAndSkipsAMissingStart() {
        SystemClock.sleep(10_000);
        ModelEventLogger logger = app(new ModelEventLogger());
        logger.timestamps.starts.put(model, 4000L);
        ModelEventPayload payload = new ModelEventPayload();
        EventRecord record = new EventRecord();
        record.payload = payload;
        ModelDownloadResult result = new ModelDownloadResult();
        result.modelType = ModelType.DIGITAL_INK;
        result.downloaded = true;
        run(logger, record, 8, result, model);
        long now = SystemClock.elapsedRealtime();
        assertEquals(Long.valueOf(now - 4000), payload.downloadReport.downloadTime);
        assertEquals(now, logger.timestamps.getDownloadEnd(model));
        assertSame(ModelCategory.BASE_DIGITAL_INK, payload.downloadReport.settings.modelInfo.category);
        assertSame(ModelEventType.MODEL_DOWNLOAD, payload.eventType);

        run(app(new ModelEventLogger()), record, 8, result, model);
        assertNull(payload.downloadReport.downloadTime);
    }
}
