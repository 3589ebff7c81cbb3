package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.tableupcalls.TableUpCallReceiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers nativi per le notifiche delle chiamate.
 */
public abstract class TableUpNotifier {
    private static final String EXTRA_CALL_ACTION = "tableup_call_action";
    private static final String EXTRA_CALL_ID = "tableup_call_id";

    private static final String CHANNEL_PREFIX = "tableup_chiamate_";
    private static final String CHANNEL_VERSION = "v3";
    private static final String[] CHANNEL_IDS = new String[]{"normale", "forte", "lunga", "spenta"};

    /**
     * Prefisso dei canali della versione precedente.
     */
    private static final String LEGACY_CHANNEL_PREFIX = "tableup_chiamate_v2_";

    /**
     * Crea, se non esiste già, il canale per la preferenza indicata e ne restituisce l'id.
     *
     * @param preference Preferenza utente ("spenta"|"normale"|"forte"|"lunga"); altri valori valgono "normale".
     * @param channelName Nome locale del canale.
     * @return L'id del canale.
     */
    public static String createCallChannel(ReactApplicationContext context, String preference, String channelName) {
        // The id is prefix, version and preference, for example "tableup_chiamate_v3_forte". Any
        // preference other than forte, lunga or spenta maps to the "normale" channel.
        final var channelId = (CHANNEL_PREFIX + CHANNEL_VERSION + "_").concat(
                kotlin.collections.CollectionsKt.listOf(new String[]{"forte", "lunga", "spenta"}).contains(preference) ? preference : "normale");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);

            // Rimuove i canali della versione precedente.
            for (Object suffisso : kotlin.collections.CollectionsKt.listOf(CHANNEL_IDS)) {
                // Runs on every call, before the current channel is looked up, so the old v2
                // channels are removed even when the v3 channel already exists.
                manager.deleteNotificationChannel(LEGACY_CHANNEL_PREFIX + (String) suffisso);
            }

            // Sound, vibration and the other settings are applied only when the channel is
            // created. Android keeps these for an existing channel, so changing them needs a
            // different channel id, for example a new CHANNEL_VERSION.
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationApiHelper.prepare();
                NotificationChannel channel = ChannelSetup.create(channelId, channelName);

                // Suoneria inclusa nell'app se presente, altrimenti quella di sistema.
                int rawId = context.getResources().getIdentifier("tableup_ringtone2", "raw", context.getPackageName());
                // getIdentifier returns 0 when no raw resource with that name is packaged, and
                // that selects the system ringtone.
                Uri soundUri = (rawId != 0)
                        ? Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + rawId)
                        : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

                channel.setSound(
                        soundUri,
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                );

                if (preference.equals("spenta")) {
                    NotificationApiHelper.applySilentMode(channel);
                } else {
                    VibrationApiHelper.applyVibrationMode(channel);
                    // Il canale "normale", anche per valori non riconosciuti, usa il pattern
                    // della chiamata.
                    long[] vibrationPattern = vibrationPatternFor(channelId.endsWith("_normale") ? "chiamata" : preference);
                    channel.setVibrationPattern(vibrationPattern);
                }

                ChannelSetup.applyVisibility(channel);
                ChannelSetup.applyPriority(channel);

                manager.createNotificationChannel(channel);
            }
        }
        return channelId;
    }

    /**
     * Ferma la vibrazione in corso.
     */
    public static void cancelVibration(Context context) {
        Vibrator vibrator;
        // VibratorManager exists from API 31. Older releases get the Vibrator directly from the
        // system service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager mgr = context.getSystemService(VibratorManager.class);
            vibrator = mgr.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.cancel();
    }

    /**
     * Each array is a delay followed by alternating on and off durations in milliseconds. "spenta"
     * is a single zero delay, and unknown values get the "normale" pattern.
     */
    public static long[] vibrationPatternFor(String pref) {
        switch (pref) {
            case "forte":
                return new long[]{0L, 600L, 200L, 600L, 200L, 600L};
            case "lunga":
                return new long[]{0L, 1000L, 300L, 1000L, 300L, 1000L};
            case "chiamata":
                return new long[]{0L, 800L, 400L, 800L, 400L};
            case "spenta":
                return new long[]{0L};
            case "normale":
            default:
                return new long[]{0L, 250L, 150L, 250L};
        }
    }

    /**
     * Cancella la notifica attiva per tag.
     */
    public static void cancelCallNotification(Context context, String tag) {
        // The notification id is always 7301, so only the tag tells calls apart, both here and in
        // activeNotifications.
        activeNotifications.remove(tag);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.cancel(tag, 7301);
    }

    /**
     * PendingIntent che apre l'app con azione e id della chiamata.
     */
    public static PendingIntent buildActivityIntent(ContextWrapper context, String action, String callId, int requestCode) {
        // There is no launch intent when the package has no launcher activity. In that case a bare
        // Intent still carries the extras.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (intent == null) {
            intent = new Intent();
        }
        // NEW_TASK is needed to start an activity from a non-activity context. SINGLE_TOP with
        // CLEAR_TOP delivers the intent to an existing instance instead of stacking a new one.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        intent.putExtra(EXTRA_CALL_ACTION, action);
        intent.putExtra(EXTRA_CALL_ID, callId);

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing matching PendingIntent with the
        // same requestCode. Distinct calls therefore need distinct request codes to keep their own
        // call ids.
        return PendingIntent.getActivity(context, requestCode, intent, /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * PendingIntent a {@link TableUpCallReceiver} con l'azione indicata.
     */
    public static PendingIntent buildBroadcastIntent(ContextWrapper context, String action, String callId, int requestCode) {
        Intent intent = new Intent(context, TableUpCallReceiver.class);
        // The action is namespaced. For example, an action "X" becomes
        // "expo.modules.tableupcalls.X", and the receiver must match that full string.
        intent.setAction("expo.modules.tableupcalls.".concat(action));
        intent.putExtra(EXTRA_CALL_ID, callId);
        return PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Guarded by its own monitor in dispatchEvent. Any other reader must synchronize on the same
     * list.
     */
    public static final ArrayList pendingEvents = new ArrayList<>();

    public static final LinkedHashMap activeNotifications = new LinkedHashMap<>();

    public static volatile CallEventHandler listener = null;

    /**
     * Punto unico di emissione: se manca il listener l'evento viene salvato in coda
     * (al massimo 20 eventi, i più vecchi vengono scartati).
     */
    public static void dispatchEvent(Map payload) {
        CallEventHandler handler = listener;
        // The listener is read once into a local, so clearing it concurrently cannot cause a null
        // call between the check and the invoke.
        if (handler != null) {
            handler.invoke(payload);
            return;
        }
        synchronized (pendingEvents) {
            pendingEvents.add(payload);
            // Keeps at most 20 events and drops the oldest first. For example, the 21st event
            // removes the first one.
            while (pendingEvents.size() > 20) { pendingEvents.remove(0); }
        }
    }

    public static volatile String baseUrl = null;
    public static volatile String accessToken = null;
    public static volatile String userId = null;

    /**
     * Esegue l'azione su un thread separato, solo se i tre valori sono impostati.
     */
    public static void postCallAction(String action, String callId) {
        // Each volatile is read once, so the value checked for null is the same value passed to
        // the task.
        String base = TableUpNotifier.baseUrl;
        if (base == null) return;

        String token = TableUpNotifier.accessToken;
        if (token == null) return;

        String uid = TableUpNotifier.userId;
        if (uid == null) return;

        new Thread(new BackgroundTask(base, token, uid, action, callId, 4)).start();
    }

    /**
     * Hands over the events queued while nobody listened, oldest first, and empties the queue.
     */
    public static ArrayList takePending() {
        synchronized (pendingEvents) {
            ArrayList events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
            return events;
        }
    }

    /**
     * Stores what postCallAction and the incoming-call post send to the server.
     */
    public static void setCallAuth(String userId, String token, String server) {
        TableUpNotifier.userId = userId;
        TableUpNotifier.accessToken = token;
        TableUpNotifier.baseUrl = server;
    }

    /**
     * The call id JS starts the ongoing service with while it only keeps the app alive.
     */
    public static final String KEEPALIVE_CALL_ID = "keepalive";

    private static PowerManager.WakeLock keepalive;

    /**
     * Keeps the CPU awake while the call screen shows over the lock screen; held once however often
     * it is acquired.
     */
    public static synchronized void acquireKeepalive(Context context) {
        if (keepalive == null) {
            keepalive = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tableup:keepalive");
            keepalive.setReferenceCounted(false);
        }
        keepalive.acquire();
    }

    public static synchronized void releaseKeepalive(Context context) {
        if (keepalive != null && keepalive.isHeld()) {
            keepalive.release();
        }
    }

    /**
     * Starts the ring-back tone (LazyValueProvider case 5) on its own thread, or stops it.
     */
    public static synchronized void setRingback(boolean on) {
        if (on == ToneState.active) return;
        ToneState.active = on;
        if (on) {
            new Thread(() -> new LazyValueProvider(5).invoke(), "tableup-ringback").start();
        }
    }
}
