package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.ModuleHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotifyCallbackTest {
    @Test
    public void case9RestylesThroughThePromiseAndAnswersFalseBelowApi28() {
        Application app = RuntimeEnvironment.getApplication();
        TableUpNotifyModule module = new TableUpNotifyModule();
        new ModuleHost(new ReactApplicationContext(app)).register(module);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_HIGH));
        nm.notify("chat-9", 0, new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon).build());
        Object[] args = {"chat-9", Map.of("senderName", "Anna", "text", "Ciao")};

        ModuleHost.Result promise = new ModuleHost.Result();
        new ModuleCallback(9, module).invoke(args, promise);
        assertEquals(true, promise.await(10000, () -> shadowOf(getMainLooper()).idle()).getValue());
        assertEquals(Notification.MessagingStyle.class.getName(), shadowOf(nm).getNotification("chat-9", 0).extras.getString(Notification.EXTRA_TEMPLATE));

        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            ModuleHost.Result old = new ModuleHost.Result();
            new ModuleCallback(9, module).invoke(args, old);
            assertEquals(false, old.getValue());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
