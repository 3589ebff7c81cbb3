package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.tableupcalls.TableUpCallService;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One handler type serves every bridge callback; action picks the case and fixes the argument
 * shape: a Map for 0, Object[] for 1 to 14, an Intent for any other value.
 */
public final class CallEventHandler implements Function1 {
    public final TableUpCallsModule module;
    public final int action;

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0: {
                Map event = (Map) object;
                // getClass() throws NullPointerException on a null event before anything is sent
                // to JS.
                event.getClass();
                this.module.sendEvent("onCallEvent", event);
                return Unit.INSTANCE;
            }
            case 1: {
                Object[] args = (Object[]) object;
                args.getClass();
                String callId = (String) args[0];
                CallEventHandler listener = TableUpNotifier.listener;
                TableUpNotifier.cancelCallNotification(this.module.getReactContext(), callId);
                TableUpNotifier.cancelVibration(this.module.getReactContext());
                return Unit.INSTANCE;
            }
            case 2: {
                Object[] args = (Object[]) object;
                args.getClass();
                String callId = (String) args[0];
                String title = (String) args[1];
                String text = (String) args[2];
                String channelId = (String) args[3];
                String partner = (String) args[4];
                CallEventHandler listener = TableUpNotifier.listener;
                Context context = this.module.getReactContext();
                callId.getClass();
                title.getClass();
                text.getClass();
                channelId.getClass();
                partner.getClass();
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is launched
                // from outside any activity task.
                launchIntent.addFlags(268435456);
                launchIntent.putExtra("tableup_call_action", "missed");
                launchIntent.putExtra("tableup_call_id", callId);
                launchIntent.putExtra("tableup_partner", partner);
                // The call id's hash as request code gives each missed call its own PendingIntent.
                // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, so only a second missed
                // notification for the same call replaces its extras.
                PendingIntent contentIntent = PendingIntent.getActivity(context, callId.hashCode(), launchIntent, 201326592);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
                // getIdentifier returns 0 when no such drawable exists, so the app icon is used
                // instead.
                int identifier = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
                if (identifier == 0) {
                    identifier = context.getApplicationInfo().icon;
                }
                notificationBuilder.setSmallIcon(identifier);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(text);
                notificationBuilder.setCategory("missed_call");
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentIntent(contentIntent);
                Notification notification = notificationBuilder.build();
                notification.getClass();
                // The tag callId plus id 7311 identify this notification; a second missed call
                // with the same id replaces it, and cancelling needs the same pair. Id 7301
                // belongs to the incoming notification, so both can exist for one call.
                context.getSystemService(NotificationManager.class).notify(callId, 7311, notification);
                return Unit.INSTANCE;
            }
            case 3: {
                Object[] args = (Object[]) object;
                args.getClass();
                String callId = (String) args[0];
                String callerName = (String) args[1];
                boolean isVideo = (Boolean) args[2];
                String text = (String) args[3];
                String channel = (String) args[4];
                TableUpCallsModule module2 = this.module;
                Intent intent = new Intent(module2.getReactContext(), TableUpCallService.class);
                intent.putExtra("tableup_call_id", callId);
                intent.putExtra("name", callerName);
                intent.putExtra("video", isVideo);
                intent.putExtra("text", text);
                intent.putExtra("channel", channel);
                // From API 26 a background start must use startForegroundService, and the service
                // must then promote itself to the foreground promptly or the system stops it.
                if (Build.VERSION.SDK_INT >= 26) {
                    return module2.getReactContext().startForegroundService(intent);
                }
                return module2.getReactContext().startService(intent);
            }
            case 4: {
                Object[] args = (Object[]) object;
                args.getClass();
                boolean show = (Boolean) args[0];
                Activity activity = this.module.getAppContext().getCurrentActivity();
                // With no current activity the request is dropped rather than queued.
                if (activity != null) {
                    activity.runOnUiThread(new ShowActivityRunnable(activity, show, 2));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object[] args = (Object[]) object;
                args.getClass();
                boolean speakerOn = (Boolean) args[0];
                Object systemService = this.module.getReactContext().getSystemService("audio");
                systemService.getClass();
                AudioManager audioManager = (AudioManager) systemService;
                // Mode 3 is MODE_IN_COMMUNICATION; routing below assumes the call audio mode is
                // already set.
                audioManager.setMode(3);
                // getAvailableCommunicationDevices and setCommunicationDevice exist only from API
                // 31, so older releases fall back to the speakerphone toggle.
                if (Build.VERSION.SDK_INT < 31) {
                    audioManager.setSpeakerphoneOn(speakerOn);
                    return Unit.INSTANCE;
                }
                Iterable availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
                availableCommunicationDevices.getClass();
                AudioDeviceInfo target = null;
                if (speakerOn) {
                    // built-in speaker
                    for (Object next : availableCommunicationDevices) {
                        if (((AudioDeviceInfo) next).getType() == 2) {
                            target = (AudioDeviceInfo) next;
                            break;
                        }
                    }
                } else {
                    // wired headset/headphones, Bluetooth SCO, USB or BLE headset; otherwise the earpiece
                    Set headsetTypes = kotlin.collections.SetsKt.setOf(new Integer[]{3, 4, 7, 26, 22});
                    // The first match in platform list order wins; the listed headset types carry
                    // no priority among themselves.
                    for (Object next : availableCommunicationDevices) {
                        if (headsetTypes.contains(((AudioDeviceInfo) next).getType())) {
                            target = (AudioDeviceInfo) next;
                            break;
                        }
                    }
                    if (target == null) {
                        for (Object next : availableCommunicationDevices) {
                            if (((AudioDeviceInfo) next).getType() == 1) {
                                target = (AudioDeviceInfo) next;
                                break;
                            }
                        }
                    }
                }
                // If the speaker is requested but absent, routing is left unchanged. If the
                // speaker is not requested and nothing matches, clearing returns to the default
                // device.
                if (target != null) {
                    PlatformCompat.setCommunicationDevice(audioManager, target);
                } else if (!speakerOn) {
                    audioManager.clearCommunicationDevice();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Object[] args = (Object[]) object;
                args.getClass();
                boolean enable = (Boolean) args[0];
                TableUpCallsModule module3 = this.module;
                PowerManager.WakeLock wakeLock = module3.wakeLock;
                try {
                    if (enable) {
                        // Re-enabling while the lock is already held does nothing. On devices
                        // without the proximity level, the field is also left as it was.
                        if (wakeLock == null || !wakeLock.isHeld()) {
                            Object systemService2 = module3.getReactContext().getSystemService("power");
                            systemService2.getClass();
                            PowerManager powerManager = (PowerManager) systemService2;
                            // Level 32 is PROXIMITY_SCREEN_OFF_WAKE_LOCK: the screen turns off
                            // while something is near the sensor.
                            if (powerManager.isWakeLockLevelSupported(32)) {
                                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(32, "callapp:prossimita");
                                // Not reference counted, so one release drops the lock however
                                // many times acquire ran.
                                newWakeLock.setReferenceCounted(false);
                                // 4 × 60 × 60 × 1000 = 14,400,000 ms. The lock lapses after four
                                // hours even if it is never disabled.
                                newWakeLock.acquire(4 * 60 * 60 * 1000);
                                module3.wakeLock = newWakeLock;
                            }
                        }
                    } else {
                        if (wakeLock != null) {
                            if (wakeLock.isHeld()) {
                                // Flag 1 is RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY: the screen stays
                                // off until the object moves away.
                                wakeLock.release(1);
                            }
                        }
                        module3.wakeLock = null;
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    module3.wakeLock = null;
                    return Unit.INSTANCE;
                }
            }
            case 7: {
                Object[] args = (Object[]) object;
                args.getClass();
                String mode = (String) args[0];
                CallEventHandler listener = TableUpNotifier.listener;
                ReactApplicationContext context = this.module.getReactContext();
                mode.getClass();
                // Mode "spenta" returns without touching the vibrator.
                if (mode.equals("spenta")) {
                    return Unit.INSTANCE;
                }
                Vibrator vibrator = null;
                // VibratorManager exists only from API 31; older releases get the Vibrator service
                // directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    Object systemService3 = context.getSystemService(VibratorManager.class);
                    systemService3.getClass();
                    vibrator = ((VibratorManager) systemService3).getDefaultVibrator();
                    vibrator.getClass();
                } else {
                    Object systemService4 = context.getSystemService("vibrator");
                    systemService4.getClass();
                    vibrator = (Vibrator) systemService4;
                }
                if (!vibrator.hasVibrator()) {
                    return Unit.INSTANCE;
                }
                long[] timings = TableUpNotifier.vibrationPatternFor(mode);
                int length = timings.length;
                int[] amplitudes = new int[length];
                // even entries are pauses, odd entries vibrate
                for (int i = 0; i < length; i++) {
                    // Amplitudes must be 1 to 255 for vibrating slots. Example: four timings in
                    // "normale" give {0, 180, 0, 180}, and any other mode gives {0, 255, 0, 255}.
                    amplitudes[i] = i % 2 == 0 ? 0 : mode.equals("normale") ? 180 : 255;
                }
                VibrationEffect pattern;
                // -1 plays the waveform once. The amplitude array always matches the timings in
                // length because it is sized from them.
                if (vibrator.hasAmplitudeControl()) {
                    pattern = VibrationEffect.createWaveform(timings, amplitudes, -1);
                } else {
                    pattern = VibrationEffect.createWaveform(timings, -1);
                }
                vibrator.vibrate(pattern);
                return Unit.INSTANCE;
            }
            case 8: {
                Object[] args = (Object[]) object;
                args.getClass();
                String mode = (String) args[0];
                String channelName = (String) args[1];
                CallEventHandler listener = TableUpNotifier.listener;
                return TableUpNotifier.createCallChannel(this.module.getReactContext(), mode, channelName);
            }
            case 9: {
                Object[] args = (Object[]) object;
                args.getClass();
                Map payload = (Map) args[0];
                Map labels = (Map) args[1];
                String vibrationMode = (String) args[2];
                CallEventHandler listener = TableUpNotifier.listener;
                ReactApplicationContext context = this.module.getReactContext();
                payload.getClass();
                labels.getClass();
                vibrationMode.getClass();
                String callId = (String) payload.get("callId");
                if (callId != null) {
                    // The payload is stored under callId before the notification is built. A
                    // payload without callId does nothing at all.
                    TableUpNotifier.activeNotifications.put(callId, payload);
                    String callerName = (String) payload.get("callerName");
                    String channelName = null;
                    // A missing or blank caller name becomes "CallApp".
                    if (callerName != null) {
                        if (kotlin.text.StringsKt.isBlank(callerName)) {
                            callerName = null;
                        }
                        if (callerName == null) {
                            callerName = "CallApp";
                        }
                    } else {
                        callerName = "CallApp";
                    }
                    boolean isVideo = kotlin.jvm.internal.Intrinsics.areEqual(payload.get("video"), "1");
                    String channelLabel = (String) labels.get("channel");
                    if (channelLabel != null) {
                        channelName = channelLabel;
                    }
                    if (channelName == null) {
                        channelName = "Chiamate";
                    }
                    // The channel is created with the original vibrationMode; the "normale" swap
                    // below affects only the notification's own pattern.
                    String channelId = TableUpNotifier.createCallChannel(context, vibrationMode, channelName);
                    Person.Builder callerInfo = new Person.Builder();
                    callerInfo.setName(callerName);
                    callerInfo.setUri(null);
                    callerInfo.setImportant(true);
                    // Request codes 11 to 14 keep the four PendingIntents from matching one
                    // another.
                    PendingIntent showIntent = TableUpNotifier.buildActivityIntent(context, "show", callId, 11);
                    PendingIntent answerIntent = TableUpNotifier.buildActivityIntent(context, "answer", callId, 12);
                    PendingIntent declineIntent = TableUpNotifier.buildBroadcastIntent(context, "DECLINE", callId, 13);
                    PendingIntent messageIntent = TableUpNotifier.buildActivityIntent(context, "message", callId, 14);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
                    int identifier = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
                    if (identifier == 0) {
                        identifier = context.getApplicationInfo().icon;
                    }
                    notificationBuilder.setSmallIcon(identifier);
                    notificationBuilder.setContentTitle(callerName);
                    String incomingText = (String) labels.get(isVideo ? "videoIncoming" : "incoming");
                    if (incomingText == null) {
                        incomingText = "";
                    }
                    notificationBuilder.setContentText(incomingText);
                    NotificationCompat.CallStyle callStyle = NotificationCompat.CallStyle.forIncomingCall(callerInfo.build(), declineIntent, answerIntent);
                    callStyle.setIsVideo(isVideo);
                    notificationBuilder.setStyle(callStyle);
                    notificationBuilder.setCategory("call");
                    notificationBuilder.setPriority(2);
                    notificationBuilder.setVisibility(1);
                    notificationBuilder.setOngoing(true);
                    notificationBuilder.setAutoCancel(false);
                    // 95,000 ms = 95 s.
                    notificationBuilder.setTimeoutAfter(95000);
                    notificationBuilder.setContentIntent(showIntent);
                    notificationBuilder.setFullScreenIntent(showIntent, true);
                    String messageLabel = (String) labels.get("message");
                    if (messageLabel == null) {
                        messageLabel = "Messaggio";
                    }
                    notificationBuilder.addAction(0, messageLabel, messageIntent);
                    // Only "normale" is remapped; every other mode picks its pattern unchanged.
                    if (vibrationMode.equals("normale")) {
                        vibrationMode = "chiamata";
                    }
                    notificationBuilder.setVibrate(TableUpNotifier.vibrationPatternFor(vibrationMode));
                    Notification notification = notificationBuilder.build();
                    notification.getClass();
                    // Flag 4 is FLAG_INSISTENT: sound and vibration repeat until the notification
                    // is cancelled or opened. It is set on the built Notification, after build().
                    notification.flags |= 4;
                    Object systemService5 = context.getSystemService(NotificationManager.class);
                    systemService5.getClass();
                    ((NotificationManager) systemService5).notify(callId, 7301, notification);
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    String baseUrl = TableUpNotifier.baseUrl;
                    String accessToken = TableUpNotifier.accessToken;
                    String userId = TableUpNotifier.userId;
                    // The background post runs only when baseUrl, accessToken and userId are all
                    // set; otherwise it is skipped silently.
                    if (baseUrl != null && accessToken != null && userId != null) {
                        // keep only letters, digits and dashes of the call id
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < callId.length(); i++) {
                            char charAt = callId.charAt(i);
                            if (Character.isLetterOrDigit(charAt) || charAt == '-') {
                                sb.append(charAt);
                            }
                        }
                        // Example: "ab/12?-x" becomes "ab12-x". A call id with none of the allowed
                        // characters gives an empty string. The raw callId is passed alongside.
                        String safeCallId = sb.toString();
                        // A new thread per call keeps the work off the bridge thread.
                        Thread thread = new Thread(new NotificationPoster(callId, baseUrl, safeCallId, accessToken, userId, applicationContext, 1));
                        thread.start();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((Object[]) object).getClass();
                TableUpCallsModule module4 = this.module;
                // The result is the value of stopService: true when a running service was told to
                // stop.
                return Boolean.valueOf(module4.getReactContext().stopService(new Intent(module4.getReactContext(), TableUpCallService.class)));
            }
            case 11: {
                ((Object[]) object).getClass();
                boolean canUseFullScreenIntent = true;
                // Before API 34 full-screen intents need no user grant, so the answer is true.
                if (Build.VERSION.SDK_INT >= 34) {
                    Object systemService6 = this.module.getReactContext().getSystemService(NotificationManager.class);
                    systemService6.getClass();
                    canUseFullScreenIntent = ((NotificationManager) systemService6).canUseFullScreenIntent();
                }
                Boolean valueOf = Boolean.valueOf(canUseFullScreenIntent);
                return valueOf;
            }
            case 12: {
                Object[] args = (Object[]) object;
                TableUpCallsModule module5 = this.module;
                args.getClass();
                // The settings screen for this grant exists only from API 34; on older releases
                // nothing opens. FLAG_ACTIVITY_NEW_TASK is needed because the context is not an
                // activity.
                if (Build.VERSION.SDK_INT >= 34) {
                    Intent intent2 = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + module5.getReactContext().getPackageName()));
                    intent2.addFlags(268435456);
                    module5.getReactContext().startActivity(intent2);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ((Object[]) object).getClass();
                CallState.active = false;
                Object systemService7 = this.module.getReactContext().getSystemService("audio");
                systemService7.getClass();
                AudioManager audioManager2 = (AudioManager) systemService7;
                // clearCommunicationDevice exists only from API 31.
                if (Build.VERSION.SDK_INT >= 31) {
                    audioManager2.clearCommunicationDevice();
                }
                // This undoes the in-communication mode set by the speaker case.
                audioManager2.setMode(AudioManager.MODE_NORMAL);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Object[]) object).getClass();
                CallEventHandler listener = TableUpNotifier.listener;
                TableUpNotifier.cancelVibration(this.module.getReactContext());
                return Unit.INSTANCE;
            }
            default: {
                // Every action outside 0 to 14 lands here and must receive an Intent.
                Intent intent = (Intent) object;
                intent.getClass();
                TableUpCallsModule.handleIntent(this.module, intent);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The action value fixes which case invoke runs for the life of this instance.
     */
    public CallEventHandler(TableUpCallsModule tableUpCallsModule, int i) {
        this.action = i;
        this.module = tableUpCallsModule;
    }
}
