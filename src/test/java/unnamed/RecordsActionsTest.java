/*
 * Tests ActionHandler, whose integer case decides what it does with its string argument,
 * LogBoxAction, whose id selects the LogBoxModule call it makes, and ReadOnlyIterator. apply()
 * runs one case on a fresh StyleBuilder, checks that it returns Unit, and returns the builder so
 * its entries can be compared with a map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.common.mapbuffer.WritableMapBuffer;
import com.facebook.react.devsupport.LogBoxModule;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;

public class RecordsActionsTest {
    private static StyleBuilder apply(int caseId, String argument) {
        StyleBuilder builder = new StyleBuilder();
        assertEquals(Unit.INSTANCE, new ActionHandler(argument, caseId).invoke(builder));
        return builder;
    }

    @Test
    public void actionHandlerAppliesArgumentAsItsCaseSays() throws Exception {
        // For case 4, a blank argument of only spaces adds nothing, while a non-blank one is
        // stored as the label.
        assertEquals(Map.of(), apply(4, "  "));
        assertEquals(Map.of(StyleKeys.LABEL, "Send"), apply(4, "Send"));
        // Case 17 also sets a fixed level, and case 42 a fixed mode, next to the argument.
        assertEquals(Map.of(StyleKeys.TEXT, "Title", StyleKeys.LEVEL, 2), apply(17, "Title"));
        assertEquals(Map.of(StyleKeys.MODE, 1, StyleKeys.LABEL, "Alert"), apply(42, "Alert"));
        // Case 10 resolves the argument against the directory it is given.
        File dir = new File("a/b").getAbsoluteFile();
        // Case 10 resolves "../c/./d" against a/b to give a/c/d, and returns it as the second
        // element of a Pair.
        Pair result = (Pair) new ActionHandler("../c/./d", 10).invoke(dir);
        assertEquals(new File(dir.getParentFile(), "c/d").getCanonicalFile(), result.getSecond());
    }

    @Test
    public void logBoxActionRunsTheActionItsIdPicks() {
        LogBoxModule module = new LogBoxModule();
        // Id 1 shows the log box, 0 hides it and 7 destroys the module.
        new LogBoxAction(module, 1).run();
        assertTrue(module.shown);
        new LogBoxAction(module, 0).run();
        assertFalse(module.shown);
        new LogBoxAction(module, 7).run();
        assertTrue(module.destroyed);
    }

    @Test
    public void readOnlyIteratorIsEmptyOrFails() {
        // The no-argument iterator has nothing to yield, while one built over a fresh
        // WritableMapBuffer is expected to throw from hasNext.
        assertFalse(new ReadOnlyIterator<>().hasNext());
        assertThrows(NullPointerException.class, new ReadOnlyIterator<>(new WritableMapBuffer())::hasNext);
    }
}
