/*
 * Tests value types under Robolectric. ErrorResponse is checked for its code check, its printed
 * form, its equality and its parcel layout. Several small value classes are checked for equality
 * and printing. SearchMatcher pops a primary child's back stack first; if it does not pop there,
 * it pops the owner's own stack down to a tag.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeValuesTest {
    @Test
    public void errorResponseRejectsUnknownCodesAndParcelsItsFields() {
        // The constructor throws for code 1 and accepts 27.
        assertThrows(IllegalArgumentException.class, () -> new ErrorResponse(1, 0, "x"));
        ErrorResponse response = new ErrorResponse(27, 4, "bad");
        // toString shows the code and the message but not the middle argument, yet equality on the
        // next line does include it (4 against 5).
        assertEquals("ErrorResponse{errorCode=27, errorMessage=bad}", response.toString());
        assertNotEquals(new ErrorResponse(27, 5, "bad"), response);
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds so the written bytes can be read back from the start.
        parcel.setDataPosition(0);
        // Object header and size, then field 2 (4 bytes): the code.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        // The size counts the bytes after the header and size ints, so it is the data size minus
        // those two 4-byte values.
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // The field header packs its 4-byte length into the upper 16 bits and field id 2 into the
        // lower bits.
        assertEquals(4 << 16 | 2, parcel.readInt());
        assertEquals(27, parcel.readInt());
    }

    @Test
    public void valueClassesCompareHashAndPrint() {
        // Alpha 0x80 is 128, and 128 / 255 ≈ 0.502; red 0xFF prints as 255.
        assertEquals("rgba(255,0,0,0.502)", RgbaFormatter.toRgbaString(0x80FF0000));
        VibrationPattern pattern = new VibrationPattern(new long[] {0, 100}, new int[] {255}, null);
        // Equal timings and amplitudes in separate arrays compare equal, so array contents are
        // compared.
        assertEquals(pattern, new VibrationPattern(new long[] {0, 100}, new int[] {255}, null));
        assertEquals("VibrationType(timings=[0, 100], amplitudes=[255], oldSDKPattern=null)", pattern.toString());
        assertEquals("AutoClearFocusBehavior(value=2)", new AutoClearFocusBehavior(2).toString());
        SurfaceOutput output = new SurfaceOutput() {};
        // Events wrapping different output objects are unequal.
        assertNotEquals(new SurfaceOutputEvent(output), new SurfaceOutputEvent(new SurfaceOutput() {}));
        assertEquals(new CameraInteropConfig(null, null, new CameraOpenRetryTimeout(5)), new CameraInteropConfig(null, null, new CameraOpenRetryTimeout(5)));
        // Keys match on the value alone.
        assertEquals(new ValueKey("k", () -> 1), new ValueKey("k", () -> 2));
        assertEquals(new BatchedLogRequest(new ArrayList<>(List.of("r"))), new BatchedLogRequest(new ArrayList<>(List.of("r"))));
        // Objects of different request types are unequal.
        assertNotEquals(new BatchedLogRequest(new ArrayList<>()), new LogRequest() {});
        TimedDuration duration = new TimedDuration() {
            public int getLeadSeconds() { return 2; }
            public int getTailSeconds() { return 3; }
        };
        // Lead and tail add up to 2 + 3 = 5 seconds, which is 5,000,000 microseconds.
        assertEquals(5_000_000L, duration.durationMicros(null, null, null));
        IntegerLiteralType type = new IntegerLiteralType(new LinkedHashSet<>(List.of("Int", "Long")));
        // The linked set keeps insertion order, which both toString and supertypes follow.
        assertEquals("IntegerLiteralType[Int,Long]", type.toString());
        assertEquals(List.of("Int", "Long"), type.supertypes());
    }

    @Test
    public void searchMatcherLetsThePrimaryChildPopFirst() {
        SearchOwner owner = new SearchOwner();
        owner.backStack.addAll(List.of("a", "b", "c"));
        owner.primaryNode = new SearchNode();
        owner.primaryNode.childOwner.backStack.add("x");
        ArrayList<Object> records = new ArrayList<>();
        // The primary child has an entry, so the child is popped instead and the match answers
        // false.
        assertFalse(new SearchMatcher(owner, null, -1).matches(records, new ArrayList<>()));
        assertTrue(owner.primaryNode.childOwner.backStack.isEmpty());
        // Otherwise the owner pops down to the tag, inclusive.
        assertTrue(new SearchMatcher(owner, "b", -1).matches(records, new ArrayList<>()));
        // The owner pops from the top, so c and then b are recorded in that order.
        assertEquals(List.of("c", "b"), records);
    }
}
