package unnamed;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tavoloaccessibile.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewsHelpersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appBarElevationAnimatesByEnabledStateWithTheResourceDuration() throws Exception {
        LiftableBar bar = new LiftableBar(context);
        AppBarElevation.applyElevation(bar, 8f);
        StateListAnimator animator = bar.getStateListAnimator();
        List<Long> durations = new ArrayList<>();
        for (Object tuple : (List<?>) StateListAnimator.class.getMethod("getTuples").invoke(animator)) {
            durations.add(((Animator) tuple.getClass().getMethod("getAnimator").invoke(tuple)).getDuration());
        }
        assertEquals(List.of(150L, 150L, 0L), durations);

        bar.refreshDrawableState();
        bar.jumpDrawablesToCurrentState();
        assertEquals(8f, bar.getElevation(), 0f);
        bar.setEnabled(false);
        bar.jumpDrawablesToCurrentState();
        assertEquals(0f, bar.getElevation(), 0f);
    }

    @Test
    public void nativeViewFinderFindsTheFirstTaggedViewDepthFirst() {
        FrameLayout root = new FrameLayout(context);
        LinearLayout branch = new LinearLayout(context);
        View deep = new View(context);
        View sibling = new View(context);
        branch.setTag(R.id.view_tag_native_id, 42); // not a String: no match
        deep.setTag(R.id.view_tag_native_id, "save");
        sibling.setTag(R.id.view_tag_native_id, "save");
        branch.addView(deep);
        root.addView(branch);
        root.addView(sibling);

        assertSame(deep, NativeViewFinder.findViewByNativeId(root, "save"));
        assertNull(NativeViewFinder.findViewByNativeId(root, "42"));
        assertNull(NativeViewFinder.findViewByNativeId(root, "missing"));
        assertSame(sibling, NativeViewFinder.findViewByNativeId(sibling, "save"));
    }

    @Test
    public void editorDeletesAroundTheCursorThroughDeleteHelperFirst() {
        EditText editor = new EditText(context);
        List<String> forwarded = new ArrayList<>();
        BaseInputConnection target = new BaseInputConnection(editor, true) {
            @Override
            public boolean deleteSurroundingText(int before, int after) {
                forwarded.add(before + "," + after);
                return true;
            }
        };
        EditorInputConnection connection = new EditorInputConnection(new EditorInfo(), target, editor);

        editor.setText("hello");
        editor.setSelection(3);
        assertTrue(connection.deleteSurroundingText(1, 1));
        assertEquals("heo", editor.getText().toString());

        editor.setText("a\uD83D\uDE00b");
        editor.setSelection(3);
        assertTrue(connection.deleteSurroundingTextInCodePoints(1, 0));
        assertEquals("ab", editor.getText().toString());
        editor.setSelection(0, 1); // a selected range is left to the wrapped connection
        assertTrue(connection.deleteSurroundingText(1, 0));
        assertEquals(List.of("1,0"), forwarded);
        assertEquals("ab", editor.getText().toString());
    }

    @Test
    public void iconHelperReadsTypeResourceAndUri() {
        Icon resource = Icon.createWithResource("com.example", 0x7f010001);
        Icon content = Icon.createWithContentUri(Uri.parse("content://icons/1"));
        assertEquals(Icon.TYPE_RESOURCE, IconCompatHelper.getType(resource));
        assertEquals(0x7f010001, IconCompatHelper.getResId(resource));
        assertEquals("com.example", IconCompatHelper.getResPackage(resource));
        assertEquals(Uri.parse("content://icons/1"), IconCompatHelper.getUri(content));

        // Before API 28 the accessors are looked up by name, with fallbacks when they are missing.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertEquals(Icon.TYPE_URI, IconCompatHelper.getType(content));
            Object notAnIcon = new Object();
            assertEquals(-1, IconCompatHelper.getType(notAnIcon));
            assertEquals(0, IconCompatHelper.getResId(notAnIcon));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
