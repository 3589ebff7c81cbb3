/*
 * Tests chat restyling by the TableUpNotify module under Robolectric. setUp registers the module
 * on a ModuleHost and creates a high-importance "chat" channel. post() places a plain notification
 * under tag T and id 0, and restyle() posts one and then calls restyleChat with a config map,
 * failing if the call returns an error code. Module calls finish asynchronously, so call() waits
 * for the result while idling the main looper. Tests then read the reposted notification's
 * MessagingStyle messages and the history JSON kept in the "tableup_notify_chat" preferences,
 * stored under the tag or under chatKey when one is given.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.ModuleHost;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotifyChatTest {
    /**
     * The tag shared by the posted notification, every restyleChat and clearChat call, and the
     * default preference key of the stored history.
     */
    static final String T = "chat-7";
    Application app;
    ModuleHost host;
    TableUpNotifyModule module;
    NotificationManager nm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new ModuleHost(new ReactApplicationContext(app));
        module = new TableUpNotifyModule();
        host.register(module);
        nm = app.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_HIGH));
    }

    /** The chat notification as the push service posts it, before the restyle. */
    void post() {
        nm.notify(T, 0, new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle("Anna").build());
    }

    ModuleHost.Result call(String fn, Object... args) {
        // Waits up to 10000 ms and runs the idle callback while waiting, because work the module
        // posts to the main looper runs only when that looper is idled.
        return host.call("TableUpNotify", fn, Arrays.asList(args)).await(10000, () -> shadowOf(getMainLooper()).idle());
    }

    Object restyle(Map<String, Object> config) {
        post();
        ModuleHost.Result r = call("restyleChat", T, config);
        // A non-null code means the call failed; the message then becomes the assertion's text.
        assertNull(r.getMessage(), r.getCode());
        return r.getValue();
    }

    static Map<String, Object> msg(String sender, String text, Object... more) {
        Map<String, Object> m = new HashMap<>(Map.of("senderName", sender, "text", text));
        // The extra arguments are read as key/value pairs, so msg(s, t, "senderKey", "a1") adds
        // senderKey=a1 to the two base entries.
        for (int i = 0; i < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    List<String> shownTexts() {
        // Each message in the extras is a Bundle holding its "text", the form MessagingStyle
        // writes; this returns them in display order.
        Parcelable[] messages = shadowOf(nm).getNotification(T, 0).extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        List<String> texts = new ArrayList<>();
        for (Parcelable p : messages) texts.add(((Bundle) p).getCharSequence("text").toString());
        return texts;
    }

    String stored(String key) {
        // Returns null when no history is stored under the key.
        return app.getSharedPreferences("tableup_notify_chat", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void restyleChatRepostsAsMessagingStyleWithARoundIcon() throws Exception {
        assertEquals(true, call("isAvailable").getValue());
        File png = new File(app.getCacheDir(), "anna.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The 300×200 source image lets the icon check below show that the module produces an
            // icon 192 pixels wide.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(true, restyle(msg("Anna", "Ciao", "senderKey", "a1", "iconPath", "file://" + png.getPath(), "selfName", "Io")));
        Notification n = shadowOf(nm).getNotification(T, 0);
        assertEquals(Notification.MessagingStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(List.of("Ciao"), shownTexts());
        assertEquals(192, ((BitmapDrawable) n.getLargeIcon().loadDrawable(app)).getBitmap().getWidth());
        // With no chatKey in the config, the history is stored under the tag.
        assertNotNull(stored(T));

        // With chatKey "room-1", history goes under that key; its history starts empty, so only
        // the new text is shown.
        assertEquals(true, restyle(msg("Anna", "Di nuovo", "chatKey", "room-1")));
        assertEquals(List.of("Di nuovo"), shownTexts());
        assertNotNull(stored("room-1"));
    }

    @Test
    public void historyKeepsSixFreshMessages() throws Exception {
        JSONArray history = new JSONArray();
        // Six entries stamped with the current time.
        for (int i = 0; i < 6; i++) history.put(new JSONObject().put("n", "Anna").put("k", "a").put("x", "m" + i).put("t", System.currentTimeMillis()));
        // One entry stamped 7 × 3,600,000 ms, which is seven hours, in the past.
        history.put(new JSONObject().put("n", "Old").put("k", "o").put("x", "stale").put("t", System.currentTimeMillis() - 7 * 3600_000L));
        // commit() writes synchronously, so the stored history exists before the module reads it.
        app.getSharedPreferences("tableup_notify_chat", Context.MODE_PRIVATE).edit().putString(T, history.toString()).commit();
        assertEquals(true, restyle(msg("Anna", "m6")));
        // The stale entry is dropped and the six fresh ones plus the new message make seven, so
        // the oldest, m0, falls out and m1 to m6 remain.
        assertEquals(List.of("m1", "m2", "m3", "m4", "m5", "m6"), shownTexts());
        assertEquals(6, new JSONArray(stored(T)).length());
    }

    @Test
    public void aRealMessageReplacesTheSendersLastPlaceholder() {
        // Two placeholder messages from one sender key, then a normal message from another key.
        restyle(msg("Anna", "foto...", "senderKey", "a", "placeholder", true));
        restyle(msg("Anna", "audio...", "senderKey", "a", "placeholder", true));
        restyle(msg("Bea", "ciao", "senderKey", "b"));
        assertEquals(List.of("foto...", "audio...", "ciao"), shownTexts());
        restyle(msg("Anna", "audio pronto", "senderKey", "a"));
        // The real message removes that sender's last placeholder ("audio...") and is appended at
        // the end; the earlier placeholder stays.
        assertEquals(List.of("foto...", "ciao", "audio pronto"), shownTexts());
    }

    @Test
    public void blankSenderOrTextOrNoNotificationAnswerFalse() {
        // A sender of only whitespace counts as blank and answers false, as does an empty text on
        // the next line.
        assertEquals(false, restyle(msg(" ", "Ciao")));
        assertEquals(false, restyle(msg("Anna", "")));
        nm.cancelAll();
        long start = System.currentTimeMillis();
        assertEquals(false, call("restyleChat", T, msg("Anna", "Ciao")).getValue());
        // With no notification to restyle, the answer takes at least 2500 ms, so the module keeps
        // waiting for the notification before giving up.
        assertTrue(System.currentTimeMillis() - start >= 2500);
        // Clearing the cached React context makes restyle answer false even though a notification
        // is posted.
        module.getAppContext().cachedReactApplicationContext.clear();
        assertEquals(false, restyle(msg("Anna", "Ciao")));
    }

    @Test
    public void clearChatForgetsTheHistoryAndCancelsTheNotification() {
        restyle(msg("Anna", "Ciao"));
        assertEquals(true, call("clearChat", T).getValue());
        assertNull(stored(T));
        assertNull(shadowOf(nm).getNotification(T, 0));
    }

    @Test
    public void case9RestylesThroughThePromiseAndAnswersFalseBelowApi28() {
        post();
        Object[] args = {T, msg("Anna", "Ciao")};
        ModuleHost.Result promise = new ModuleHost.Result();
        // Callback case 9 runs restyleChat with the given arguments and resolves the supplied
        // result object.
        new ModuleCallback(9, module).invoke(args, promise);
        assertEquals(true, promise.await(10000, () -> shadowOf(getMainLooper()).idle()).getValue());
        int sdk = Build.VERSION.SDK_INT;
        // The API level is set to 27 by reflection and restored in the finally block so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            ModuleHost.Result old = new ModuleHost.Result();
            new ModuleCallback(9, module).invoke(args, old);
            // The value is read without awaiting, so below level 28 the false answer arrives
            // immediately.
            assertEquals(false, old.getValue());
            assertEquals(false, call("isAvailable").getValue());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
