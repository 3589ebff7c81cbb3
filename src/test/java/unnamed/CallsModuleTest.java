/*
 * Robolectric tests for the TableUpCalls module and for the static `TableUpNotifier` state it
 * shares. `setUp` resets that static state, registers the module on a `ModuleHost`, and collects
 * every "onCallEvent" body. It also starts a local HTTP server that records the path, the
 * Authorization header and the body of each request, so the calls the module makes to the server
 * can be checked. Each test drives the module through `host.call`. It then inspects notifications,
 * services, the vibrator, audio routing, wake locks and activity window flags through the
 * Robolectric shadows.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;

import expo.modules.kotlin.ModuleHost;
import expo.modules.tableupcalls.TableUpCallService;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class CallsModuleTest {
    private Application app;
    private ReactApplicationContext react;
    private ModuleHost host;
    private TableUpCallsModule module;
    private NotificationManager nm;
    /**
     * Filled by the host's event listener; holds only "onCallEvent" bodies, in the order they were
     * sent.
     */
    private final List<Map<?, ?>> events = new ArrayList<>();
    private HttpServer server;
    /**
     * The server thread adds to this queue and the test thread takes from it, so it must be a
     * thread-safe queue.
     */
    private final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // The notifier's listener, queue, map and auth are static, so every test clears them first
        // and starts with no listener, no events, no notifications and no auth.
        TableUpNotifier.listener = null;
        TableUpNotifier.pendingEvents.clear();
        TableUpNotifier.activeNotifications.clear();
        TableUpNotifier.setCallAuth(null, null, null);
        app = RuntimeEnvironment.getApplication();
        react = new ReactApplicationContext(app);
        host = new ModuleHost(react);
        module = new TableUpCallsModule();
        host.register(module);
        // Returns `Unit.INSTANCE` because the listener is a Kotlin function type called from Java.
        host.setEventListener((name, body) -> {
            if (name.equals("onCallEvent")) events.add(body);
            return Unit.INSTANCE;
        });
        nm = app.getSystemService(NotificationManager.class);
        // Port 0 lets the system pick a free port; `setAuth` reads the chosen port back from
        // `getAddress()`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(new String[]{ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("Authorization"),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // A length of -1 sends a 200 with no body, which is all the module needs to see.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ModuleHost.Result call(String fn, Object... args) {
        return host.call("TableUpCalls", fn, Arrays.asList(args)).await(5000, () -> shadowOf(getMainLooper()).idle());
    }

    /**
     * Fails the test when the result carries an error code, using the result's message as the
     * failure text, and otherwise returns the value.
     */
    private Object value(String fn, Object... args) {
        ModuleHost.Result r = call(fn, args);
        assertNull(r.getMessage(), r.getCode());
        return r.getValue();
    }

    /**
     * Points the module at the local server with token "jwt-1" and user "u7"; `request()` later
     * expects the header "Bearer jwt-1".
     */
    private void setAuth() {
        value("setCallAuth", "jwt-1", "http://127.0.0.1:" + server.getAddress().getPort(), "u7");
    }

    /** The intent behind the incoming notification's action: "answer", "message" or the DECLINE broadcast. */
    private static PendingIntent action(Notification n, String name) {
        for (Notification.Action a : n.actions) {
            Intent i = shadowOf(a.actionIntent).getSavedIntent();
            // Activity actions are found by the extra naming the action; the decline broadcast is
            // found by its action string, the name prefixed with "expo.modules.tableupcalls.".
            // Every match must also carry a call id.
            if (name.equals(i.getStringExtra("tableup_call_action")) || ("expo.modules.tableupcalls." + name).equals(i.getAction())) {
                assertNotNull(i.getStringExtra("tableup_call_id"));
                return a.actionIntent;
            }
        }
        throw new AssertionError("no action " + name);
    }

    private Map<String, String> request() throws Exception {
        // The module sends from another thread, so this waits up to 5 seconds instead of reading
        // the queue at once.
        String[] r = requests.poll(5, SECONDS);
        assertNotNull("no request reached the server", r);
        JSONObject body = new JSONObject(r[2]);
        // Only `callId` and `userId` are read from the JSON body, together with the path and the
        // auth header.
        return Map.of("path", r[0], "auth", r[1], "callId", body.getString("callId"), "userId", body.getString("userId"));
    }

    @Test
    public void ensureCallChannelMakesTheModeChannelAndRemovesV2() {
        // An old v2 channel is created first so the test can check that making the v3 channel
        // deletes it.
        nm.createNotificationChannel(new NotificationChannel("tableup_chiamate_v2_forte", "old", NotificationManager.IMPORTANCE_HIGH));
        assertEquals("tableup_chiamate_v3_forte", value("ensureCallChannel", "forte", "Chiamate"));
        assertArrayEquals(new long[]{0, 600, 200, 600, 200, 600}, nm.getNotificationChannel("tableup_chiamate_v3_forte").getVibrationPattern());
        assertNull(nm.getNotificationChannel("tableup_chiamate_v2_forte"));
        // An unknown mode such as "boh" falls back to the "normale" channel.
        assertEquals("tableup_chiamate_v3_normale", value("ensureCallChannel", "boh", "Chiamate"));
        // The "spenta" channel has no sound and no vibration.
        NotificationChannel silent = nm.getNotificationChannel((String) value("ensureCallChannel", "spenta", "Chiamate"));
        assertNull(silent.getSound());
        assertFalse(silent.shouldVibrate());
    }

    @Test
    public void showIncomingPostsACallNotificationAndTellsTheServer() throws Exception {
        setAuth();
        // The id contains "/" and "?": the ringing path later uses "ab12-x", while the body keeps
        // the original id.
        Map<String, String> payload = Map.of("callId", "ab/12?-x", "callerName", "Anna", "video", "1");
        value("showIncoming", payload, Map.of("incoming", "Chiamata", "videoIncoming", "Videochiamata"), "forte");
        // Incoming calls are posted with the call id as tag and 7301 as id.
        Notification n = shadowOf(nm).getNotification("ab/12?-x", 7301);
        assertEquals(Notification.CallStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Videochiamata", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("tableup_chiamate_v3_forte", n.getChannelId());
        assertEquals("show", shadowOf(n.fullScreenIntent).getSavedIntent().getStringExtra("tableup_call_action"));
        action(n, "answer");
        action(n, "message");
        action(n, "DECLINE");
        // The module keeps the caller's payload object itself, not a copy, keyed by call id.
        assertSame(payload, TableUpNotifier.activeNotifications.get("ab/12?-x"));
        assertEquals(Map.of("path", "/calls/ab12-x/ringing", "auth", "Bearer jwt-1", "callId", "ab/12?-x", "userId", "u7"), request());

        // A payload with no `callId` posts nothing, so only the first notification remains.
        value("showIncoming", Map.of("callerName", "Bea"), Map.of(), "forte");
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void answerIntentWaitsForJsThenReachesItOnce() {
        value("showIncoming", Map.of("callId", "c1", "roomId", "r9"), Map.of(), "normale");
        Intent answer = shadowOf(action(shadowOf(nm).getNotification("c1", 7301), "answer")).getSavedIntent();
        react.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Delivering the answer intent cancels the ringing notification. No JavaScript side is
        // observing yet, so no event reaches the listener.
        host.onNewIntent(answer);
        assertNull(shadowOf(nm).getNotification("c1", 7301));
        assertTrue(events.isEmpty());

        // Once observing starts, the queued answer reaches JavaScript with the payload's fields
        // plus type "answer".
        host.startObserving("TableUpCalls");
        Map<String, Object> expected = new HashMap<>(Map.of("callId", "c1", "roomId", "r9", "type", "answer"));
        // A `HashMap` is needed because `Map.of` rejects null values, and the payload had no
        // partner.
        expected.put("partnerId", null);
        assertEquals(List.of(expected), events);
        // Delivering the same intent again adds no second event.
        host.onNewIntent(answer);
        assertEquals(1, events.size());
    }

    @Test
    public void pendingEventsKeepTheLatest20UntilTaken() {
        // 25 events are sent with nobody listening, and the queue keeps only the latest 20. Events
        // 0 to 4 are dropped, so the first one taken is `n` = 5.
        for (int i = 0; i < 25; i++) TableUpNotifier.dispatchEvent(Map.of("n", i));
        List<?> taken = (List<?>) value("takePendingEvents");
        assertEquals(20, taken.size());
        assertEquals(Map.of("n", 5), taken.get(0));
        // Taking the events empties the queue, so a second take gives an empty list.
        assertEquals(List.of(), value("takePendingEvents"));
    }

    @Test
    public void declineBroadcastEndsRingingTellsJsAndPostsTheAction() throws Exception {
        // Observing starts before the decline, so the event goes straight to the listener instead
        // of being queued.
        host.startObserving("TableUpCalls");
        value("showIncoming", Map.of("callId", "c2", "callerName", "Anna"), Map.of(), "forte");
        PendingIntent decline = action(shadowOf(nm).getNotification("c2", 7301), "DECLINE");
        // Auth is set after the notification is posted, yet the decline request still carries it,
        // so it is read when the broadcast is handled.
        setAuth();
        decline.send();
        // Idling the main looper lets the broadcast receiver run before the checks.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification("c2", 7301));
        assertEquals(List.of(Map.of("callId", "c2", "callerName", "Anna", "type", "decline")), events);
        assertEquals(Map.of("path", "/calls/decline", "auth", "Bearer jwt-1", "callId", "c2", "userId", "u7"), request());
    }

    @Test
    public void showMissedAndCancelIncoming() {
        value("showIncoming", Map.of("callId", "c3"), Map.of(), "normale");
        // The arguments are call id, caller name, room, partner and time.
        value("showMissed", "c3", "Anna", "r1", "p1", "12:30");
        value("showMissed", "c4", "Bea", "r2", "p2", "12:31");
        // Missed calls use id 7311 under the same call-id tag, so they sit beside the incoming
        // notification instead of replacing it.
        Notification missed = shadowOf(nm).getNotification("c3", 7311);
        assertEquals("Anna", missed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(missed.contentIntent).getSavedIntent();
        assertEquals(List.of("missed", "c3", "p1"), List.of(open.getStringExtra("tableup_call_action"),
                open.getStringExtra("tableup_call_id"), open.getStringExtra("tableup_partner")));
        // Cancelling removes only the 7301 incoming notification and the active-map entry; the
        // missed notification stays.
        value("cancelIncoming", "c3");
        assertNull(shadowOf(nm).getNotification("c3", 7301));
        assertNotNull(shadowOf(nm).getNotification("c3", 7311));
        assertFalse(TableUpNotifier.activeNotifications.containsKey("c3"));
    }

    @Test
    public void startOngoingRunsTheServiceAndStopOngoingStopsIt() {
        // `startOngoing` returns the component of the service it started and marks `CallState`
        // active.
        assertNotNull((ComponentName) value("startOngoing", "c4", "Anna", true, "r1", "+39 333"));
        assertTrue(CallState.active);
        Intent started = shadowOf(app).peekNextStartedService();
        // Robolectric does not run started services by itself, so the test builds one from the
        // captured intent and runs its start command to get the foreground notification.
        TableUpCallService service = Robolectric.buildService(TableUpCallService.class, started).create().startCommand(0, 1).get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Anna", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("+39 333", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertEquals(true, value("stopOngoing"));
        assertFalse(CallState.active);
        assertEquals(TableUpCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void vibrateAndCancelVibration() {
        Vibrator vibrator = app.getSystemService(VibratorManager.class).getDefaultVibrator();
        // The "spenta" mode leaves the vibrator idle.
        value("vibrate", "spenta");
        assertFalse(shadowOf(vibrator).isVibrating());
        value("vibrate", "lunga");
        assertTrue(shadowOf(vibrator).isVibrating());
        // "lunga" means three 1000 pulses with 300 gaps, after a zero delay.
        assertArrayEquals(new long[]{0, 1000, 300, 1000, 300, 1000}, shadowOf(vibrator).getPattern());
        value("cancelVibration");
        assertTrue(shadowOf(vibrator).isCancelled());
    }

    @Test
    public void setSpeakerRoutesAudioAndResetAudioClearsIt() {
        AudioManager am = app.getSystemService(AudioManager.class);
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo earpiece = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build();
        // Both devices are offered, so `setSpeaker` must choose by device type rather than by list
        // position.
        shadowOf(am).setAvailableCommunicationDevices(List.of(earpiece, speaker));
        value("setSpeaker", true);
        assertSame(speaker, am.getCommunicationDevice());
        value("setSpeaker", false);
        assertSame(earpiece, am.getCommunicationDevice());
        // The mode is set to in-communication first, so the test can see `resetAudio` return it to
        // normal and clear the chosen device.
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        value("resetAudio");
        assertNull(am.getCommunicationDevice());
        assertEquals(AudioManager.MODE_NORMAL, am.getMode());
    }

    @Test
    public void setProximityHoldsAndReleasesTheLock() {
        value("setProximity", true);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // A second request while the lock is held creates no new wake lock.
        value("setProximity", true);
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        value("setProximity", false);
        assertFalse(lock.isHeld());
    }

    @Test
    public void setShowWhenLockedShowsTheActivityAndKeepsTheAppAwake() {
        // With no current activity the call takes no wake lock.
        value("setShowWhenLocked", true);
        assertNull(ShadowPowerManager.getLatestWakeLock());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        react.setCurrentActivity(activity);
        value("setShowWhenLocked", true);
        int flags = activity.getWindow().getAttributes().flags;
        // With an activity present, both show-when-locked and keep-screen-on are set, and a wake
        // lock is held.
        assertTrue(shadowOf(activity).getShowWhenLocked() && (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PowerManager.WakeLock keepalive = ShadowPowerManager.getLatestWakeLock();
        assertTrue(keepalive.isHeld());
        value("setShowWhenLocked", false);
        assertFalse(shadowOf(activity).getShowWhenLocked() || (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(keepalive.isHeld());
    }

    private static Thread ringback() {
        // The module does not expose its ringback thread, so the test finds it by name among all
        // live threads.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("tableup-ringback")) return t;
        return null;
    }

    @Test
    public void setRingbackPlaysTheToneUntilTurnedOff() throws Exception {
        value("setRingback", true);
        // Gives the tone thread time to start and build its track.
        Thread.sleep(300);
        // A track that failed to build or play would have cleared the flag and ended the loop.
        assertTrue(ToneState.active);
        Thread tone = ringback();
        assertTrue(tone.isAlive());
        value("setRingback", false);
        // Turning the ringback off must end the thread within the 2000 join.
        tone.join(2000);
        assertFalse(tone.isAlive());
    }

    @Test
    public void fullScreenIntentCheckAndSettings() {
        // Compares with the platform's own answer, so the test holds whatever the shadow reports.
        assertEquals(nm.canUseFullScreenIntent(), value("canUseFullScreenIntent"));
        value("openFullScreenSettings");
        // Opening the settings starts the full-screen-intent settings screen for this app's
        // package URI.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void callsWithoutReactContextAreRejected() {
        module.getAppContext().cachedReactApplicationContext.clear();
        // Without a React context the call is rejected with an error code.
        assertNotNull(call("cancelIncoming", "c5").getCode());
    }
}
