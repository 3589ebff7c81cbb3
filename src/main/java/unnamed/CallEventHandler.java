/*
 * Turns native call events into app actions: each instance is a Kotlin Function1 bound to one
 * module and one fixed action code, and invoke runs only the branch for that code. The argument's
 * shape depends on the branch. Action 0 takes a Map, the default branch takes an Intent, and every
 * other action takes an Object[] of positional arguments. The branches show or cancel call
 * notifications, start or stop the call service, route call audio, hold a proximity wake lock,
 * vibrate, create channels, and handle the full-screen intent permission. State shared between
 * calls lives outside the instance: the module's wakeLock field, the notifier's static map and
 * credentials, and CallState.active. Most branches return Unit, but actions 3, 8, 10 and 11 return
 * real values.
 */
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
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.tableupcalls.TableUpCallService;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves as many different callbacks, so a caller must pair each action code with the
 * matching argument type. A mismatch fails with ClassCastException or
 * ArrayIndexOutOfBoundsException inside invoke.
 */
public final class CallEventHandler implements Function1 {
    public final TableUpCallsModule module;
    /**
     * Picks the branch in invoke; any code other than 0 to 14 falls to the default branch, which
     * expects an Intent.
     */
    public final int action;

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0: {
                Map event = (Map) object;
                // Calling getClass() on the argument only forces a NullPointerException for a null
                // input; the same pattern repeats in every branch below.
                event.getClass();
                this.module.sendEvent("onCallEvent", event);
                return Unit.INSTANCE;
            }
            case 1: {
                Object[] args = (Object[]) object;
                args.getClass();
                // Only args[0], the call id, is read; the call's notification and any running
                // vibration are both cancelled, in that order.
                String callId = (String) args[0];
                TableUpNotifier.cancelCallNotification(this.module.getReactContext(), callId);
                TableUpNotifier.cancelVibration(this.module.getReactContext());
                return Unit.INSTANCE;
            }
            case 2: {
                Object[] args = (Object[]) object;
                args.getClass();
                // Positional args are call id, title, text, channel id and partner; each is
                // null-checked before the notification is built.
                String callId = (String) args[0];
                String title = (String) args[1];
                String text = (String) args[2];
                String channelId = (String) args[3];
                String partner = (String) args[4];
                Context context = this.module.getReactContext();
                callId.getClass();
                title.getClass();
                text.getClass();
                channelId.getClass();
                partner.getClass();
                // Reopens the app's own launcher activity; when the package has no launch intent
                // an empty Intent is used, so it carries only the extras and flags.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is launched from outside
                // any activity task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtra("tableup_call_action", "missed");
                launchIntent.putExtra("tableup_call_id", callId);
                launchIntent.putExtra("tableup_partner", partner);
                // The call id's hash as request code gives each missed call its own PendingIntent.
                // FLAG_UPDATE_CURRENT means only a second missed notification for the same call
                // replaces its extras.
                PendingIntent contentIntent = PendingIntent.getActivity(context, callId.hashCode(), launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
                // getIdentifier returns 0 when no drawable named notification_icon exists, so the
                // application icon becomes the fallback small icon.
                int identifier = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
                if (identifier == 0) {
                    identifier = context.getApplicationInfo().icon;
                }
                notificationBuilder.setSmallIcon(identifier);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(text);
                notificationBuilder.setCategory(Notification.CATEGORY_MISSED_CALL);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentIntent(contentIntent);
                Notification notification = notificationBuilder.build();
                notification.getClass();
                // The notification is keyed by the call id tag plus id 7311, so a later missed
                // notification for the same call replaces it; the incoming-call notification uses
                // id 7301 under the same tag and stays a separate entry.
                context.getSystemService(NotificationManager.class).notify(callId, 7311, notification);
                return Unit.INSTANCE;
            }
            case 3: {
                Object[] args = (Object[]) object;
                args.getClass();
                String callId = (String) args[0];
                String callerName = (String) args[1];
                // Positional args are call id, caller name, video flag, text and channel; unboxing
                // the flag throws NullPointerException when it is null.
                boolean isVideo = (Boolean) args[2];
                String text = (String) args[3];
                String channel = (String) args[4];
                TableUpCallsModule module = this.module;
                Intent intent = new Intent(module.getReactContext(), TableUpCallService.class);
                intent.putExtra("tableup_call_id", callId);
                intent.putExtra("name", callerName);
                intent.putExtra("video", isVideo);
                intent.putExtra("text", text);
                intent.putExtra("channel", channel);
                // From Android O a service started this way must call startForeground soon after
                // it starts; the ComponentName returned by either start call becomes the result of
                // invoke.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return module.getReactContext().startForegroundService(intent);
                }
                return module.getReactContext().startService(intent);
            }
            case 4: {
                Object[] args = (Object[]) object;
                args.getClass();
                boolean show = (Boolean) args[0];
                // With no current activity the request is dropped; otherwise the show flag and the
                // activity go to a runnable (variant 2) that runs on that activity's UI thread.
                Activity activity = this.module.getAppContext().getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ShowActivityRunnable(activity, show, 2));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object[] args = (Object[]) object;
                args.getClass();
                boolean speakerOn = (Boolean) args[0];
                Object audioService = this.module.getReactContext().getSystemService(Context.AUDIO_SERVICE);
                audioService.getClass();
                AudioManager audioManager = (AudioManager) audioService;
                // Routing below assumes the call audio mode is already set.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // Below Android S only the legacy speakerphone toggle exists, so the device
                // selection below is skipped.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    audioManager.setSpeakerphoneOn(speakerOn);
                    return Unit.INSTANCE;
                }
                Iterable availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
                availableCommunicationDevices.getClass();
                AudioDeviceInfo target = null;
                // Speaker on selects the first built-in speaker listed; if none is listed, target
                // stays null and the current route is left unchanged.
                if (speakerOn) {
                    for (Object device : availableCommunicationDevices) {
                        if (((AudioDeviceInfo) device).getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                            target = (AudioDeviceInfo) device;
                            break;
                        }
                    }
                } else {
                    // wired headset/headphones, Bluetooth SCO, USB or BLE headset; otherwise the earpiece
                    Set headsetTypes = kotlin.collections.SetsKt.setOf(new Integer[]{AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET});
                    for (Object device : availableCommunicationDevices) {
                        if (headsetTypes.contains(((AudioDeviceInfo) device).getType())) {
                            target = (AudioDeviceInfo) device;
                            break;
                        }
                    }
                    // Example: with a Bluetooth SCO headset and the earpiece both listed, the
                    // first loop picks the headset; with only the earpiece listed, this second
                    // loop picks it.
                    if (target == null) {
                        for (Object device : availableCommunicationDevices) {
                            if (((AudioDeviceInfo) device).getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                                target = (AudioDeviceInfo) device;
                                break;
                            }
                        }
                    }
                }
                // A requested speaker that wasn't found changes nothing, while a failed headset or
                // earpiece search calls clearCommunicationDevice, which hands routing back to the
                // system default.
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
                TableUpCallsModule module = this.module;
                // module.wakeLock is shared across calls: it holds the lock from the last
                // successful enable, or null.
                PowerManager.WakeLock wakeLock = module.wakeLock;
                try {
                    if (enable) {
                        // Enabling twice keeps an existing held lock instead of creating a second
                        // one.
                        if (wakeLock == null || !wakeLock.isHeld()) {
                            Object powerService = module.getReactContext().getSystemService(Context.POWER_SERVICE);
                            powerService.getClass();
                            PowerManager powerManager = (PowerManager) powerService;
                            // With PROXIMITY_SCREEN_OFF_WAKE_LOCK the screen turns off while
                            // something is near the sensor.
                            if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                                // If the proximity level isn't supported nothing is acquired, and
                                // the field keeps whatever value it already had.
                                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "callapp:prossimita");
                                // Without reference counting, one release frees the lock however
                                // many times acquire ran.
                                newWakeLock.setReferenceCounted(false);
                                // The timeout is 4 × 60 × 60 × 1000 = 14,400,000 ms, or four
                                // hours, so a lock whose disable call never arrives still expires
                                // on its own.
                                newWakeLock.acquire(4 * 60 * 60 * 1000);
                                module.wakeLock = newWakeLock;
                            }
                        }
                    } else {
                        if (wakeLock != null) {
                            if (wakeLock.isHeld()) {
                                // With RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY the screen stays off
                                // until the object moves away.
                                wakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY);
                            }
                        }
                        // The field is cleared even when the lock was no longer held, for example
                        // after the four-hour timeout.
                        module.wakeLock = null;
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    module.wakeLock = null;
                    return Unit.INSTANCE;
                }
            }
            case 7: {
                Object[] args = (Object[]) object;
                args.getClass();
                String mode = (String) args[0];
                ReactApplicationContext context = this.module.getReactContext();
                mode.getClass();
                // The mode "spenta" returns at once without touching the vibrator.
                if (mode.equals("spenta")) {
                    return Unit.INSTANCE;
                }
                Vibrator vibrator = null;
                // From Android S the default vibrator comes from VibratorManager; older versions
                // read VIBRATOR_SERVICE directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Object vibratorManager = context.getSystemService(VibratorManager.class);
                    vibratorManager.getClass();
                    vibrator = ((VibratorManager) vibratorManager).getDefaultVibrator();
                    vibrator.getClass();
                } else {
                    Object vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibratorService.getClass();
                    vibrator = (Vibrator) vibratorService;
                }
                if (!vibrator.hasVibrator()) {
                    return Unit.INSTANCE;
                }
                // The timings array comes from vibrationPatternFor, and amplitudes gets one entry
                // per timing.
                long[] timings = TableUpNotifier.vibrationPatternFor(mode);
                int length = timings.length;
                int[] amplitudes = new int[length];
                // even entries are pauses, odd entries vibrate
                for (int i = 0; i < length; i++) {
                    // Example: a four-entry pattern in mode "normale" gives amplitudes {0, 180, 0,
                    // 180}; any other mode uses MAX_AMPLITUDE (255) on the vibrating entries.
                    amplitudes[i] = i % 2 == 0 ? 0 : mode.equals("normale") ? 180 : VibrationEffect.MAX_AMPLITUDE;
                }
                VibrationEffect pattern;
                if (vibrator.hasAmplitudeControl()) {
                    // A repeat index of -1 plays the pattern once; the amplitude array is used
                    // only when the hardware can vary strength, otherwise the timings play at
                    // default strength.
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
                // Returns the channel id that createCallChannel produces for this mode and channel
                // name.
                return TableUpNotifier.createCallChannel(this.module.getReactContext(), mode, channelName);
            }
            case 9: {
                Object[] args = (Object[]) object;
                args.getClass();
                Map payload = (Map) args[0];
                Map labels = (Map) args[1];
                // Positional args are the payload map, a map of label strings, and the vibration
                // mode.
                String vibrationMode = (String) args[2];
                ReactApplicationContext context = this.module.getReactContext();
                payload.getClass();
                labels.getClass();
                vibrationMode.getClass();
                String callId = (String) payload.get("callId");
                // A payload without a callId shows nothing and records nothing.
                if (callId != null) {
                    // Stores the payload by call id in a static map on the notifier, replacing any
                    // earlier entry for the same id.
                    TableUpNotifier.activeNotifications.put(callId, payload);
                    String callerName = (String) payload.get("callerName");
                    String channelName = null;
                    // A missing or blank caller name falls back to a fixed default name.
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
                    // The call counts as video only when the payload's video value is the String
                    // "1"; Boolean true or any other value is treated as an audio call.
                    boolean isVideo = kotlin.jvm.internal.Intrinsics.areEqual(payload.get("video"), "1");
                    String channelLabel = (String) labels.get("channel");
                    if (channelLabel != null) {
                        channelName = channelLabel;
                    }
                    if (channelName == null) {
                        channelName = "Chiamate";
                    }
                    // The channel is made with the unmapped vibration mode, before "normale" is
                    // rewritten further down.
                    String channelId = TableUpNotifier.createCallChannel(context, vibrationMode, channelName);
                    Person.Builder callerInfo = new Person.Builder();
                    callerInfo.setName(callerName);
                    callerInfo.setUri(null);
                    callerInfo.setImportant(true);
                    // Request codes 11 to 14 keep the four PendingIntents apart for the same call
                    // id; show, answer and message open an activity, while decline goes out as a
                    // broadcast.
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
                    // The content text comes from the videoIncoming or incoming label; a missing
                    // label gives an empty string.
                    String incomingText = (String) labels.get(isVideo ? "videoIncoming" : "incoming");
                    if (incomingText == null) {
                        incomingText = "";
                    }
                    notificationBuilder.setContentText(incomingText);
                    // forIncomingCall builds the decline and answer buttons from the two intents;
                    // the message button is added separately below.
                    NotificationCompat.CallStyle callStyle = NotificationCompat.CallStyle.forIncomingCall(callerInfo.build(), declineIntent, answerIntent);
                    callStyle.setIsVideo(isVideo);
                    notificationBuilder.setStyle(callStyle);
                    notificationBuilder.setCategory(Notification.CATEGORY_CALL);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    notificationBuilder.setOngoing(true);
                    notificationBuilder.setAutoCancel(false);
                    // The system removes the notification after 95,000 ms (95 s) unless it is
                    // cancelled first.
                    notificationBuilder.setTimeoutAfter(95000);
                    notificationBuilder.setContentIntent(showIntent);
                    // The show intent serves both as the tap action and as the full-screen launch;
                    // the true argument marks it high priority.
                    notificationBuilder.setFullScreenIntent(showIntent, true);
                    String messageLabel = (String) labels.get("message");
                    if (messageLabel == null) {
                        messageLabel = "Messaggio";
                    }
                    notificationBuilder.addAction(0, messageLabel, messageIntent);
                    // "normale" becomes "chiamata" only for the notification's own vibration
                    // pattern; the channel above was created with "normale".
                    if (vibrationMode.equals("normale")) {
                        vibrationMode = "chiamata";
                    }
                    notificationBuilder.setVibrate(TableUpNotifier.vibrationPatternFor(vibrationMode));
                    Notification notification = notificationBuilder.build();
                    notification.getClass();
                    // With FLAG_INSISTENT sound and vibration repeat until the notification is
                    // cancelled or opened. It is set on the built Notification, after build().
                    notification.flags |= Notification.FLAG_INSISTENT;
                    Object notificationManager = context.getSystemService(NotificationManager.class);
                    notificationManager.getClass();
                    ((NotificationManager) notificationManager).notify(callId, 7301, notification);
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    String baseUrl = TableUpNotifier.baseUrl;
                    String accessToken = TableUpNotifier.accessToken;
                    String userId = TableUpNotifier.userId;
                    // The static base URL, token and user id must all be set; if any is null the
                    // background post is skipped.
                    if (baseUrl != null && accessToken != null && userId != null) {
                        // keep only letters, digits and dashes of the call id
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < callId.length(); i++) {
                            char c = callId.charAt(i);
                            if (Character.isLetterOrDigit(c) || c == '-') {
                                sb.append(c);
                            }
                        }
                        String safeCallId = sb.toString();
                        // A plain new thread keeps this work off the caller's thread; both the raw
                        // and the filtered call ids are passed, with variant 1.
                        Thread thread = new Thread(new NotificationPoster(callId, baseUrl, safeCallId, accessToken, userId, applicationContext, 1));
                        thread.start();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((Object[]) object).getClass();
                TableUpCallsModule module = this.module;
                // The result is stopService's boolean, true only when a matching running service
                // was stopped.
                return Boolean.valueOf(module.getReactContext().stopService(new Intent(module.getReactContext(), TableUpCallService.class)));
            }
            case 11: {
                ((Object[]) object).getClass();
                boolean canUseFullScreenIntent = true;
                // Below Android 14 the result is always true; from 14 it is the system's
                // canUseFullScreenIntent answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Object notificationManager = this.module.getReactContext().getSystemService(NotificationManager.class);
                    notificationManager.getClass();
                    canUseFullScreenIntent = ((NotificationManager) notificationManager).canUseFullScreenIntent();
                }
                return Boolean.valueOf(canUseFullScreenIntent);
            }
            case 12: {
                Object[] args = (Object[]) object;
                TableUpCallsModule module = this.module;
                args.getClass();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Opens this app's page in the system settings for full-screen intent access;
                    // on older versions the action does nothing. NEW_TASK is required because the
                    // React context is not an activity.
                    Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + module.getReactContext().getPackageName()));
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    module.getReactContext().startActivity(settingsIntent);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ((Object[]) object).getClass();
                // Marks the call inactive in the shared CallState, then undoes action 5's routing:
                // it clears the chosen device on Android S and later, and resets the audio mode to
                // normal.
                CallState.active = false;
                Object audioService = this.module.getReactContext().getSystemService(Context.AUDIO_SERVICE);
                audioService.getClass();
                AudioManager audioManager = (AudioManager) audioService;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    audioManager.clearCommunicationDevice();
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Object[]) object).getClass();
                // Stops only the vibration; any call notification stays posted.
                TableUpNotifier.cancelVibration(this.module.getReactContext());
                return Unit.INSTANCE;
            }
            default: {
                // Every unknown action code lands here and hands the Intent to the module's
                // handleIntent.
                Intent intent = (Intent) object;
                intent.getClass();
                TableUpCallsModule.handleIntent(this.module, intent);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The action code is not checked here; an unknown value only shows up later, when invoke picks
     * the default branch.
     */
    public CallEventHandler(TableUpCallsModule module, int action) {
        this.action = action;
        this.module = module;
    }
}
