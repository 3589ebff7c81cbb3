package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.common.mapbuffer.WritableMapBuffer;
import com.facebook.react.devsupport.LogBoxModule;

import java.io.File;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordsActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static StyleBuilder apply(int caseId, String argument) {
        StyleBuilder builder = new StyleBuilder();
        builder.put(StyleKeys.TEXT, "old");
        assertEquals(Unit.INSTANCE, new ActionHandler(argument, caseId).invoke(builder));
        return builder;
    }

    @Test
    public void actionHandlerAppliesArgumentAsItsCaseSays() {
        assertEquals(Map.of(StyleKeys.TEXT, "old"), apply(4, "  "));
        assertEquals(Map.of(StyleKeys.TEXT, "old", StyleKeys.LABEL, "Send"), apply(4, "Send"));
        assertEquals(Map.of(StyleKeys.TEXT, "Title", StyleKeys.LEVEL, 2), apply(17, "Title"));
        // Defaults first, so only the new text is left.
        assertEquals(Map.of(StyleKeys.TEXT, "Hi"), apply(18, "Hi"));
        assertEquals(Map.of(StyleKeys.TEXT, "old", StyleKeys.MODE, 1, StyleKeys.LABEL, "Alert"), apply(42, "Alert"));
        assertEquals(Map.of(StyleKeys.TEXT, "old", StyleKeys.SOURCE, new StringSource("x"), StyleKeys.KIND, 0), apply(7, "x"));
        assertThrows(ClassCastException.class, () -> new ActionHandler("a", 2).invoke(new File("a")));
    }

    @Test
    public void actionHandlerCase10ResolvesAgainstTheDirectory() throws Exception {
        File dir = tmp.newFolder("a", "b");
        Pair result = (Pair) new ActionHandler("../c/./d", 10).invoke(dir);
        assertEquals(dir, result.getFirst());
        assertEquals(new File(dir.getParentFile(), "c/d").getCanonicalFile(), result.getSecond());
    }

    @Test
    public void logBoxActionRunsTheActionItsIdPicks() {
        LogBoxModule module = new LogBoxModule();
        new LogBoxAction(module, 1).run();
        assertTrue(module.shown);
        new LogBoxAction(module, 0).run();
        assertFalse(module.shown);
        new LogBoxAction(module, 7).run();
        assertTrue(module.destroyed);
    }

    @Test
    public void readOnlyIteratorIsEmptyOrFailsAndNeverRemoves() {
        ReadOnlyIterator<Object> empty = new ReadOnlyIterator<>();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        ReadOnlyIterator<Object> broken = new ReadOnlyIterator<>(new WritableMapBuffer());
        assertThrows(NullPointerException.class, broken::hasNext);
        assertThrows(NullPointerException.class, broken::next);
        for (ReadOnlyIterator<Object> it : java.util.List.of(empty, broken)) {
            assertEquals("Operation is not supported for read-only collection",
                    assertThrows(UnsupportedOperationException.class, it::remove).getMessage());
        }
    }
}
