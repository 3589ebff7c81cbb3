/*
 * run sets the logger's app id and library name, puts the payload in the record, and runs
 * DeferredTask with a case number, event type and target. It then checks that the record was sent
 * once on the logger's transport before returning the built event. Each test then checks what the
 * case copied into the event or payload: model name, SDK version, language tags, and download and
 * install times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The ML Kit event-logging cases of DeferredTask (3-8 and default).
@RunWith(RobolectricTestRunner.class)
public class LoggingEventTest {
    /**
     * Key for the download start and end times stored on each logger.
     */
    private final RemoteModelImpl model = new RemoteModelImpl("fr_en");

    private static Brush run(EventLoggerBase logger, ResultHolder record, Object payload, int kind, Object type, Object target) {
        logger.appId = "com.app";
        // With this library name, the first case below reports the SDK version as UNKNOWN.
        logger.libraryName = "no-such-library";
        record.payload = payload;
        new DeferredTask(logger, record, kind, type, target).run();
        // sent must be exactly this record, so each run sends once.
        assertEquals(List.of(record), logger.transport.sent);
        return (Brush) record.event;
    }

    @Test
    public void languageCasesSendTheModelNameOrNaWithCachedLanguageTags() {
        EventPayload payload = new EventPayload();
        // Case 3 has no model name, so it reports NA; its language list is the very cached list
        // object, and the payload gets the event type.
        Brush event = run(new EventLogger(), new ResultHolder(), payload, 3, LocaleSource.ON_DEVICE_LANGUAGE_IDENTIFICATION, "label");
        assertEquals("NA label com.app UNKNOWN [en-US]",
                String.join(" ", event.modelName, event.label, event.appId, event.sdkVersion, event.languages.toString()));
        assertSame(EventLogger.cachedLanguages, event.languages);
        assertSame(LocaleSource.ON_DEVICE_LANGUAGE_IDENTIFICATION, payload.eventType);

        AnalyticsLogger analytics = new AnalyticsLogger();
        // This logger takes its languages from its own cache, set here, and its SDK version from
        // the OptionalValue.
        AnalyticsLogger.cachedLanguages = CompactLists.of(1, new Object[] {"fr-FR"});
        analytics.sdkVersion = new OptionalValue("18.0.0");
        Logs logs = new Logs();
        logs.modelInfo = new ModelRecord();
        ((ModelRecord) logs.modelInfo).name = "translate";
        event = run(analytics, new LogRecord(), logs, 4, LogEventType.ON_DEVICE_TRANSLATOR_TRANSLATE, "x");
        assertEquals("translate 18.0.0 [fr-FR]", String.join(" ", event.modelName, event.sdkVersion, event.languages.toString()));

        // Case 9 falls to the default branch, which also reports NA.
        assertEquals("NA", run(new TelemetryLogger(), new ResultHolder(), new RecordBuilder(0), 9, TelemetryEventType.ON_DEVICE_TEXT_DETECT, "x").modelName);
        // The default case fills TelemetryLogger's cache as a side effect.
        assertEquals(List.of("en-US"), TelemetryLogger.cachedLanguages);
    }

    @Test
    public void modelEventsCarryTheModelName() {
        FieldBuilder fields = new FieldBuilder();
        fields.first = new ModelEntry();
        ((ModelEntry) fields.first).name = "entity";
        // Case 5 takes the model name from fields.first; case 7 takes it from payload.modelInfo.
        assertEquals("entity", run(new DownloadEventLogger(), new EventRecord(), fields, 5, DownloadEventType.MODEL_DOWNLOAD, "2.0").modelName);
        ModelEventPayload payload = new ModelEventPayload();
        payload.modelInfo = new ModelSpec();
        ((ModelSpec) payload.modelInfo).name = "ink";
        assertEquals("ink", run(new ModelEventLogger(), new EventRecord(), payload, 7, ModelEventType.MODEL_DOWNLOAD, "2.0").modelName);
    }

    @Test
    public void downloadCasesTimeTheDownloadFromItsStoredStart() {
        // Advances Robolectric's clock by ten seconds so now lies well past the stored starts of
        // 2000 and 4000.
        SystemClock.sleep(10_000);
        long now = SystemClock.elapsedRealtime();
        DownloadEventLogger logger = new DownloadEventLogger();
        // A start of 2000 and an end of 5000 give a download time of 3000.
        logger.timestamps.starts.put(model, 2000L);
        logger.timestamps.ends.put(model, 5000L);
        FieldBuilder fields = new FieldBuilder();
        DownloadResult result = new DownloadResult();
        result.modelType = ModelType.TRANSLATE;
        result.downloaded = result.installed = true;
        assertEquals("NA", run(logger, new EventRecord(), fields, 6, result, model).modelName);
        DownloadStats stats = (DownloadStats) fields.third;
        // Download time runs from start to end, install time from start to now.
        assertEquals(List.of(3000L, now - 2000), List.of(stats.downloadTime, stats.installTime));
        // The TRANSLATE model type maps to BASE_TRANSLATE in the options.
        assertSame(ModelKind.BASE_TRANSLATE, ((ModelOptions) stats.options).modelInfo.modelKind);

        // Case 8 stores a missing end as now.
        ModelEventLogger modelLogger = new ModelEventLogger();
        // With only a start of 4000 stored, the download time is now - 4000.
        modelLogger.timestamps.starts.put(model, 4000L);
        ModelEventPayload payload = new ModelEventPayload();
        ModelDownloadResult download = new ModelDownloadResult();
        download.modelType = ModelType.DIGITAL_INK;
        download.downloaded = true;
        run(modelLogger, new EventRecord(), payload, 8, download, model);
        assertEquals(Long.valueOf(now - 4000), payload.downloadReport.downloadTime);
        assertEquals(now, modelLogger.timestamps.getDownloadEnd(model));
        // The DIGITAL_INK model type maps to BASE_DIGITAL_INK in the settings.
        assertSame(ModelCategory.BASE_DIGITAL_INK, payload.downloadReport.settings.modelInfo.category);
    }
}
