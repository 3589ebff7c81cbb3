/*
 * Checks that the static `createCallChannel` in `TableUpNotifier` registers the "forte" call
 * channel in `NotificationManager` and returns its id. The channel's vibration pattern follows the
 * platform format: an initial delay, then alternating on and off times.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsChannelTest {
    @Test
    public void createCallChannelMakesTheForteChannel() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        assertEquals("tableup_chiamate_v3_forte", TableUpNotifier.createCallChannel(context, "forte", "Chiamate"));
        NotificationChannel channel = context.getSystemService(NotificationManager.class).getNotificationChannel("tableup_chiamate_v3_forte");
        assertNotNull(channel);
        // A zero delay, then three 600 pulses with 200 gaps between them.
        assertArrayEquals(new long[]{0L, 600L, 200L, 600L, 200L, 600L}, channel.getVibrationPattern());
    }
}
