package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// LazyValueProvider's values (all cases but the ring-back tone, 5).
@RunWith(RobolectricTestRunner.class)
public class FlowLazyValuesTest {
    private static Object value(int caseId) {
        return new LazyValueProvider(caseId).invoke();
    }

    @Test
    public void providersGiveTheirValues() {
        // 5 sets bits 0 and 2; 2 in the second word is bit 65; "x" ends parsing, so 1 is dropped.
        ShadowSystemProperties.override("ro.build.backported_fixes.alias_bitset.long_list", "5,2,x,1");
        assertEquals(Set.of(0, 2, 65), value(4));
        assertEquals("setUseBoundsForWidth", ((Method) value(9)).getName());
        assertSame(Looper.getMainLooper(), ((Handler) value(16)).getLooper());
        // The worklets library isn't loadable here, so loading reports false instead of throwing.
        assertEquals(false, value(99));
        RegisteredService service = new RegisteredService();
        ServiceRegistry.getInstance().services.put(RegisteredService.class, service);
        assertSame(service, value(6));
    }
}
