package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeDataSpecTest {
    private final Uri uri = Uri.parse("https://example.test/v.mp4");

    @Test
    public void printsAndShiftsRanges() {
        DataSpec spec = new DataSpec(uri);
        assertEquals("DataSpec[GET https://example.test/v.mp4, 0, -1, null, 0]", spec.toString());
        DataSpec ranged = spec.withRange(100, 500);
        assertEquals(100, ranged.position);
        assertEquals(500, ranged.length);
        DataSpec shifted = ranged.withRange(20, 500);
        assertEquals(120, shifted.position);
        DataSpec offset = ranged.withOffset(200);
        assertEquals(300, offset.position);
        assertEquals(300, offset.length);
        assertEquals(-1, spec.withOffset(50).length);
        assertSame(ranged, ranged.withRange(0, 500));
    }

    @Test
    public void checksArgumentsAndCopiesInputs() {
        Map<String, String> headers = new HashMap<>();
        headers.put("a", "1");
        DataSpec spec = new DataSpec(uri, -10, 2, new byte[0], headers, 10, 5, "k", 0);
        headers.put("b", "2");
        assertNull(spec.httpBody);
        assertEquals(1, spec.httpRequestHeaders.size());
        assertThrows(IllegalArgumentException.class, () -> new DataSpec(uri, 0, 1, null, headers, -1, -1, null, 0));
        assertThrows(IllegalArgumentException.class, () -> new DataSpec(uri, 0, 1, null, headers, 0, 0, null, 0));
        assertThrows(IllegalArgumentException.class, () -> new DataSpec(uri, -11, 1, null, headers, 10, -1, null, 0));
        assertThrows(NullPointerException.class, () -> new DataSpec(null));
        // An offset equal to the length leaves nothing, which the constructor rejects.
        assertThrows(IllegalArgumentException.class, () -> spec.withOffset(5));
        assertEquals("HEAD", DataSpec.toHttpMethodName(3));
        assertThrows(IllegalStateException.class, () -> DataSpec.toHttpMethodName(7));
    }

    @Test
    public void cueGroupHoldsItsOwnCopy() {
        assertTrue(CueGroup.EMPTY_TIME_ZERO.cues.isEmpty());
        assertEquals(0, CueGroup.EMPTY_TIME_ZERO.presentationTimeUs);
        List<Object> cues = new ArrayList<>(Collections.singletonList("cue"));
        CueGroup group = new CueGroup(5, cues);
        cues.add("later");
        assertEquals(Collections.singletonList("cue"), group.cues);
    }
}
