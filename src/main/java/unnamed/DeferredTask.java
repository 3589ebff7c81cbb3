/*
 * A Runnable whose run method picks a branch by kind, with nine numbered kinds and a default, and
 * reads four untyped slots whose meaning depends on kind. The branches close a menu and act on an
 * item, poll a transfer's progress, start a view animation, or build and send logging events for
 * several logger types. Each logging branch sets the payload's event type and picks a model name,
 * using "NA" when none is present. It then fills an event from the logger's fields and hands the
 * record to the logger's transport. Every branch casts the slots to the types it expects, so kind
 * and slot contents must match.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run. The menu constructor always sets 0, and any value outside 0 to 8
     * reaches the telemetry branch.
     */
    public final int kind;
    /**
     * In the logging branches, view holds the logger, item the record, callback the event type or
     * download result, and target the label or remote model.
     */
    public final Object target;
    public final Object view;
    public final Object item;
    public final Object callback;

    /**
     * Menu form: target holds the MenuHolder, view the open menu state, which may be null, item
     * the item to act on, and callback the presenter callback.
     */
    public DeferredTask(MenuHolder menuHolder, MenuItemState menuItemState, MenuItem menuItem, MenuPresenterCallback menuPresenterCallback) {
        this.kind = 0;
        this.target = menuHolder;
        this.view = menuItemState;
        this.item = menuItem;
        this.callback = menuPresenterCallback;
    }

    /**
     * Generic form: arguments go to view, item, callback and target in that order, with kind in
     * the third position, so the last argument lands in target.
     */
    public DeferredTask(Object obj, Object obj2, int i, Object obj3, Object obj4) {
        this.kind = i;
        this.view = obj;
        this.item = obj2;
        this.callback = obj3;
        this.target = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The presenter is reached through the holder; its closingImmediately flag is true
                // only for the duration of the close call.
                MenuPresenter menuPresenter = (MenuPresenter) ((MenuHolder) this.target).presenter;
                MenuItem menuItem = (MenuItem) this.item;
                MenuItemState menuItemState = (MenuItemState) this.view;
                // A null state skips closing and goes straight to the item check.
                if (menuItemState != null) {
                    menuPresenter.closingImmediately = true;
                    menuItemState.menu.close(false);
                    menuPresenter.closingImmediately = false;
                }
                // Only an enabled item with a submenu is acted on, with a null second argument and
                // 4 as the flag; any other item does nothing further.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuPresenterCallback) this.callback).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
            case 1:
                // Keeps polling progress while this task is still the registered one for its key.
                if (!((TransferTask) this.view).finished) {
                    if (VideoCompressor.uploadTasks.get((String) this.item) == ((TransferTask) this.view)) {
                        // A tracker status of 2 is the only case that updates progress, scaling
                        // percent to a fraction: 40 becomes 0.4. Other statuses still reschedule.
                        if (((ProgressTracker) this.callback).queryStatus((ProgressInfo) this.target) == 2) {
                            ((TransferTask) this.view).progress = ((ProgressInfo) this.target).percent / 100.0d;
                        }
                        // Reposting this same Runnable every 500 ms forms the polling loop. It
                        // ends once the task is finished or the map no longer holds this task for
                        // the key, because those paths return without posting.
                        VideoCompressor.mainHandler.postDelayed(this, 500L);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Object obj = this.view;
                // The view animation is set up before the ValueAnimator is started, so that setup
                // is in place when the animator begins.
                ViewAnimations.start((View) obj, (AnimationStep) this.item, (InsetsSnapshot) this.callback);
                ((ValueAnimator) this.target).start();
                return;
            case 3:
                EventLogger eventLogger = (EventLogger) this.view;
                ResultHolder resultHolder = (ResultHolder) this.item;
                LocaleSource localeSource = (LocaleSource) this.callback;
                String str = (String) this.target;
                // The payload's event type is set before the event is built, and both are on the
                // record when it is sent.
                EventPayload eventPayload = (EventPayload) resultHolder.payload;
                eventPayload.eventType = localeSource;
                ModelDetails modelDetails = (ModelDetails) eventPayload.modelInfo;
                String str2;
                if (modelDetails != null) {
                    str2 = modelDetails.name;
                    int level = LogConfig.LEVEL;
                    // A null or empty model name becomes "NA", as does a missing ModelDetails.
                    if (str2 == null || str2.isEmpty()) {
                        str2 = "NA";
                    }
                } else {
                    str2 = "NA";
                }
                // The event starts from Brush(0) and takes its app id and version from the logger.
                Brush brush = new Brush(0);
                brush.appId = eventLogger.appId;
                brush.appVersion = eventLogger.appVersion;
                RegularList regularList;
                // The system language tags are computed once and cached.
                synchronized (EventLogger.class) {
                    // Holding the class lock across the check and the fill means only one task
                    // builds the list; every later call reuses it without reading resources.
                    regularList = EventLogger.cachedLanguages;
                    if (regularList == null) {
                        androidx.core.os.LocaleListCompat localeSet = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int count = 0;
                        // Tags are appended to a growable array that starts with four slots, in
                        // the order the system locale list reports them.
                        for (int i = 0; i < localeSet.size(); i++) {
                            Locale locale = localeSet.get(i);
                            Logger logger = LocaleLogging.LOGGER;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                // Growth is about one and a half times plus one: when the fifth
                                // tag arrives, capacity goes from 4 to 4 + 2 + 1 = 7.
                                int capacity = length + (length >> 1) + 1;
                                if (capacity < newCount) {
                                    // If the computed size is still too small, the fallback is
                                    // twice the highest one bit of the current count.
                                    int highestOneBit = Integer.highestOneBit(count);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                // A negative capacity means the addition overflowed, so it is
                                // clamped to Integer.MAX_VALUE.
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            count = newCount;
                        }
                        ListCursor listCursor = ListConstants.EMPTY_CURSOR;
                        // An empty locale list yields the shared EMPTY list. Otherwise the list
                        // gets the count and an array that may be longer than count, for example
                        // count 5 in an array of 7.
                        regularList = count == 0 ? RegularList.EMPTY : new RegularList(count, tags);
                        EventLogger.cachedLanguages = regularList;
                    }
                }
                brush.languages = regularList;
                brush.enabled = Boolean.TRUE;
                brush.modelName = str2;
                brush.label = str;
                // The SDK version is the logger's optional value when present, and otherwise comes
                // from versionSource.
                brush.sdkVersion = eventLogger.sdkVersion.isPresent() ? (String) eventLogger.sdkVersion.get() : eventLogger.versionSource.resolve();
                brush.apiCode = 10;
                brush.clientType = eventLogger.clientType;
                resultHolder.event = brush;
                // The record carries both the payload and the finished event when it is handed to
                // the transport.
                eventLogger.transport.send(resultHolder);
                return;
            case 4:
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.view;
                LogRecord logRecord = (LogRecord) this.item;
                LogEventType logEventType = (LogEventType) this.callback;
                String str3 = (String) this.target;
                Logs logs = (Logs) logRecord.payload;
                logs.eventType = logEventType;
                ModelRecord modelRecord = (ModelRecord) logs.modelInfo;
                String str4;
                if (modelRecord == null || (str4 = modelRecord.name) == null || str4.isEmpty()) {
                    str4 = "NA";
                }
                Brush brush2 = new Brush(0);
                brush2.appId = analyticsLogger.appId;
                brush2.appVersion = analyticsLogger.appVersion;
                CompactList compactList;
                // The system language tags are computed once and cached.
                synchronized (AnalyticsLogger.class) {
                    compactList = AnalyticsLogger.cachedLanguages;
                    if (compactList == null) {
                        androidx.core.os.LocaleListCompat localeSet = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int i = 0; i < localeSet.size(); i++) {
                            Locale locale = localeSet.get(i);
                            Logger logger = LocaleLogging.LOGGER;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                int capacity = length + (length >> 1) + 1;
                                if (capacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            count = newCount;
                        }
                        // The accumulation matches the EventLogger branch, but the result comes
                        // from CompactLists.of, which receives the count and the array even when
                        // count is 0.
                        compactList = CompactLists.of(count, tags);
                        AnalyticsLogger.cachedLanguages = compactList;
                    }
                }
                brush2.languages = compactList;
                brush2.enabled = Boolean.TRUE;
                brush2.modelName = str4;
                brush2.label = str3;
                brush2.sdkVersion = analyticsLogger.sdkVersion.isPresent() ? (String) analyticsLogger.sdkVersion.get() : analyticsLogger.versionSource.resolve();
                brush2.apiCode = 10;
                brush2.clientType = analyticsLogger.clientType;
                logRecord.event = brush2;
                analyticsLogger.transport.send(logRecord);
                return;
            case 5:
                DownloadEventLogger downloadEventLogger = (DownloadEventLogger) this.view;
                EventRecord eventRecord = (EventRecord) this.item;
                DownloadEventType downloadEventType = (DownloadEventType) this.callback;
                String str5 = (String) this.target;
                // getClass serves as a null check on the logger before any work starts.
                downloadEventLogger.getClass();
                FieldBuilder fieldBuilder = (FieldBuilder) eventRecord.payload;
                fieldBuilder.second = downloadEventType;
                ModelEntry modelEntry = (ModelEntry) fieldBuilder.first;
                String str6;
                if (modelEntry == null || (str6 = modelEntry.name) == null || str6.isEmpty()) {
                    str6 = "NA";
                }
                // Here buildEvent fills the event from the model name and the label, instead of a
                // Brush being built inline.
                eventRecord.event = downloadEventLogger.buildEvent(str6, str5);
                downloadEventLogger.transport.send(eventRecord);
                return;
            case 6:
                DownloadEventLogger downloadEventLogger2 = (DownloadEventLogger) this.view;
                EventRecord eventRecord2 = (EventRecord) this.item;
                DownloadResult downloadResult = (DownloadResult) this.callback;
                RemoteModel remoteModel = (RemoteModel) this.target;
                DownloadEventType downloadEventType2 = DownloadEventType.MODEL_DOWNLOAD;
                FieldBuilder fieldBuilder2 = (FieldBuilder) eventRecord2.payload;
                fieldBuilder2.second = downloadEventType2;
                OptionalValue sdkVersion = downloadEventLogger2.sdkVersion;
                String str7;
                // The version is the optional value when present, otherwise a lookup by the
                // logger's library name. It is passed where other branches pass the label, with
                // "NA" as the model name.
                if (sdkVersion.isPresent()) {
                    str7 = (String) sdkVersion.get();
                } else {
                    String str8 = downloadEventLogger2.libraryName;
                    str7 = LibraryVersions.INSTANCE.lookup(str8);
                }
                eventRecord2.event = downloadEventLogger2.buildEvent("NA", str7);
                ModelTimestamps modelTimestamps = downloadEventLogger2.timestamps;
                Logger remoteLogger = RemoteModelUtils.LOGGER;
                ModelType modelType = downloadResult.modelType;
                remoteModel.getClass();
                OptionsBuilder optionsBuilder = new OptionsBuilder();
                CloudModelSpec cloudModelSpec = new CloudModelSpec();
                // The model is identified by a hash of its name, with a CLOUD source and an empty
                // label.
                cloudModelSpec.nameHash = ModelHashes.hash(((RemoteModelImpl) remoteModel).modelName);
                cloudModelSpec.source = ModelSource.CLOUD;
                cloudModelSpec.label = "";
                int ordinal = modelType.ordinal();
                // ModelType ordinals map to kinds: 2 is BASE_TRANSLATE, 4 is CUSTOM, 5 is
                // BASE_DIGITAL_INK, and any other is TYPE_UNKNOWN.
                cloudModelSpec.modelKind = ordinal != 2 ? ordinal != 4 ? ordinal != 5 ? ModelKind.TYPE_UNKNOWN : ModelKind.BASE_DIGITAL_INK : ModelKind.CUSTOM : ModelKind.BASE_TRANSLATE;
                optionsBuilder.modelInfo = new CloudModelInfo(cloudModelSpec);
                ModelOptions modelOptions = new ModelOptions(optionsBuilder);
                RecordBuilder recordBuilder = new RecordBuilder(17);
                recordBuilder.third = downloadResult.status;
                recordBuilder.fifth = downloadResult.errorCode;
                recordBuilder.sixth = (long) downloadResult.fileSize;
                recordBuilder.first = modelOptions;
                // Download time is filled only for a downloaded result with a recorded start. A
                // start of 0 means none was recorded, and only a debug line is written.
                if (downloadResult.downloaded) {
                    long f = modelTimestamps.getDownloadStart(remoteModel);
                    if (f == 0) {
                        remoteLogger.debug("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long g = modelTimestamps.getDownloadEnd(remoteModel);
                        // A missing end time is taken from elapsedRealtime and stored, so a later
                        // report for the same model reuses that end. For a start of 1000 and an
                        // end of 3500, the time is 2500 ms.
                        if (g == 0) {
                            g = SystemClock.elapsedRealtime();
                            modelTimestamps.setDownloadEnd(remoteModel, g);
                        }
                        // Masking with Long.MAX_VALUE clears the sign bit, so the stored duration
                        // is never negative.
                        recordBuilder.second = (g - f) & Long.MAX_VALUE;
                    }
                }
                // Install time runs from the same start to now; it neither reads nor stores the
                // end time.
                if (downloadResult.installed) {
                    long f2 = modelTimestamps.getDownloadStart(remoteModel);
                    if (f2 == 0) {
                        remoteLogger.debug("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        recordBuilder.fourth = (SystemClock.elapsedRealtime() - f2) & Long.MAX_VALUE;
                    }
                }
                // The stats go into the payload's third field before sending, so the record is
                // complete when it reaches the transport.
                fieldBuilder2.third = new DownloadStats(recordBuilder);
                downloadEventLogger2.transport.send(eventRecord2);
                return;
            case 7:
                ModelEventLogger modelEventLogger = (ModelEventLogger) this.view;
                EventRecord eventRecord3 = (EventRecord) this.item;
                ModelEventType modelEventType = (ModelEventType) this.callback;
                String str9 = (String) this.target;
                ModelEventPayload modelEventPayload = (ModelEventPayload) eventRecord3.payload;
                modelEventPayload.eventType = modelEventType;
                ModelSpec modelSpec = (ModelSpec) modelEventPayload.modelInfo;
                String str10;
                if (modelSpec == null || (str10 = modelSpec.name) == null || str10.isEmpty()) {
                    str10 = "NA";
                } else {
                    // Non-empty names are passed to ModelNames.validate before use; missing or
                    // empty ones become "NA" without validation.
                    ModelNames.validate(str10);
                }
                eventRecord3.event = modelEventLogger.buildEvent(str10, str9);
                modelEventLogger.transport.send(eventRecord3);
                return;
            case 8:
                ModelEventLogger modelEventLogger2 = (ModelEventLogger) this.view;
                EventRecord eventRecord4 = (EventRecord) this.item;
                ModelDownloadResult modelDownloadResult = (ModelDownloadResult) this.callback;
                RemoteModel remoteModel2 = (RemoteModel) this.target;
                ModelEventType modelEventType2 = ModelEventType.MODEL_DOWNLOAD;
                ModelEventPayload modelEventPayload2 = (ModelEventPayload) eventRecord4.payload;
                modelEventPayload2.eventType = modelEventType2;
                OptionalValue sdkVersion2 = modelEventLogger2.sdkVersion;
                String str11;
                if (sdkVersion2.isPresent()) {
                    str11 = (String) sdkVersion2.get();
                } else {
                    String str12 = modelEventLogger2.libraryName;
                    str11 = LibraryVersions.INSTANCE.lookup(str12);
                }
                eventRecord4.event = modelEventLogger2.buildEvent("NA", str11);
                ModelTimestamps modelTimestamps2 = modelEventLogger2.timestamps;
                Logger downloadLogger = ModelDownloadUtils.LOGGER;
                ModelType modelType2 = modelDownloadResult.modelType;
                SettingsBuilder settingsBuilder = new SettingsBuilder();
                FieldBuilder fieldBuilder3 = new FieldBuilder();
                fieldBuilder3.first = ModelHashes.hash(((RemoteModelImpl) remoteModel2).modelName);
                fieldBuilder3.second = ModelOrigin.CLOUD;
                fieldBuilder3.third = "";
                ModelCategory modelCategory = ModelCategory.TYPE_UNKNOWN;
                int ordinal2 = modelType2.ordinal();
                // This uses the same ordinal mapping as the other download branch: 2 is translate,
                // 5 is digital ink, 4 is custom, and anything else is unknown.
                if (ordinal2 == 2) {
                    modelCategory = ModelCategory.BASE_TRANSLATE;
                } else if (ordinal2 == 5) {
                    modelCategory = ModelCategory.BASE_DIGITAL_INK;
                } else if (ordinal2 == 4) {
                    modelCategory = ModelCategory.CUSTOM;
                }
                fieldBuilder3.fourth = modelCategory;
                settingsBuilder.modelInfo = new CloudModelDetails(fieldBuilder3);
                ModelSettings modelSettings = new ModelSettings(settingsBuilder);
                DownloadReportBuilder downloadReportBuilder = new DownloadReportBuilder(15);
                downloadReportBuilder.status = modelDownloadResult.status;
                downloadReportBuilder.errorCode = modelDownloadResult.errorCode;
                downloadReportBuilder.fileSize = (long) modelDownloadResult.fileSize;
                downloadReportBuilder.settings = modelSettings;
                // Only download time is reported here; there is no install-time step. Start and
                // end are handled as in the other download branch, including storing a missing
                // end.
                if (modelDownloadResult.downloaded) {
                    long f3 = modelTimestamps2.getDownloadStart(remoteModel2);
                    if (f3 == 0) {
                        ModelDownloadUtils.LOGGER.debug("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long g2 = modelTimestamps2.getDownloadEnd(remoteModel2);
                        if (g2 == 0) {
                            g2 = SystemClock.elapsedRealtime();
                            modelTimestamps2.setDownloadEnd(remoteModel2, g2);
                        }
                        downloadReportBuilder.downloadTime = (g2 - f3) & Long.MAX_VALUE;
                    }
                }
                // The report is attached to the payload's downloadReport field before sending.
                modelEventPayload2.downloadReport = new DownloadReport(downloadReportBuilder);
                modelEventLogger2.transport.send(eventRecord4);
                return;
            // Any kind other than 0 to 8 runs this telemetry branch.
            default:
                TelemetryLogger telemetryLogger = (TelemetryLogger) this.view;
                ResultHolder resultHolder2 = (ResultHolder) this.item;
                TelemetryEventType telemetryEventType = (TelemetryEventType) this.callback;
                String str13 = (String) this.target;
                RecordBuilder recordBuilder2 = (RecordBuilder) resultHolder2.payload;
                recordBuilder2.second = telemetryEventType;
                ModelDescriptor modelDescriptor = (ModelDescriptor) recordBuilder2.first;
                String str14;
                // Non-empty names are validated; a missing descriptor, a null name or an empty
                // name becomes "NA".
                if (modelDescriptor != null && (str14 = modelDescriptor.name) != null && !str14.isEmpty()) {
                    ModelNames.validate(str14);
                } else {
                    str14 = "NA";
                }
                Brush brush3 = new Brush(0);
                brush3.appId = telemetryLogger.appId;
                brush3.appVersion = telemetryLogger.appVersion;
                BuiltList builtList;
                // The system language tags are computed once and cached.
                synchronized (TelemetryLogger.class) {
                    builtList = TelemetryLogger.cachedLanguages;
                    if (builtList == null) {
                        androidx.core.os.LocaleListCompat localeSet = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        // Tags are gathered with ListBuilder instead of a hand-grown array, and
                        // the built list is what gets cached.
                        ListBuilder listBuilder = new ListBuilder(1);
                        for (int i = 0; i < localeSet.size(); i++) {
                            Locale locale = localeSet.get(i);
                            Logger logger = LocaleLogging.LOGGER;
                            listBuilder.add(locale.toLanguageTag());
                        }
                        builtList = listBuilder.build();
                        TelemetryLogger.cachedLanguages = builtList;
                    }
                }
                brush3.languages = builtList;
                brush3.enabled = Boolean.TRUE;
                brush3.modelName = str14;
                brush3.label = str13;
                brush3.sdkVersion = telemetryLogger.sdkVersion.isPresent() ? (String) telemetryLogger.sdkVersion.get() : telemetryLogger.versionSource.resolve();
                brush3.apiCode = 10;
                brush3.clientType = telemetryLogger.clientType;
                resultHolder2.event = brush3;
                telemetryLogger.transport.send(resultHolder2);
                return;
        }
    }
}
