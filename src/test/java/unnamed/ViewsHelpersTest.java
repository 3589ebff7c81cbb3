/*
 * Robolectric tests for small view helpers, each building plain views in the application context.
 * They cover the app bar's elevation state animator, the depth-first search by native id tag,
 * deleting text around the cursor through an editor's input connection, reading Icon fields
 * through IconCompatHelper, and the window-insets callback that keeps a view in place while the
 * keyboard inset animates. Private framework members are reached through Robolectric's
 * ReflectionHelpers. The insets test drives DeferredTask and the callback by hand, using
 * AnimationStep values built by step.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewsHelpersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appBarElevationAnimatesByEnabledStateWithTheResourceDuration() {
        LiftableBar bar = new LiftableBar(context);
        // Installs a state list animator on the bar; its tuples are private, so they are read by
        // reflection.
        AppBarElevation.applyElevation(bar, 8f);
        List<Long> durations = new ArrayList<>();
        for (Object tuple : (List<?>) callInstanceMethod(bar.getStateListAnimator(), "getTuples")) {
            durations.add(((Animator) callInstanceMethod(tuple, "getAnimator")).getDuration());
        }
        // Three state entries: two animate over 150 ms, and the last one applies at once.
        assertEquals(List.of(150L, 150L, 0L), durations);
        bar.refreshDrawableState();
        // Jumping to the current state ends the animator, so the elevation reaches its target
        // without waiting.
        bar.jumpDrawablesToCurrentState();
        assertEquals(8f, bar.getElevation(), 0f);
        bar.setEnabled(false);
        bar.jumpDrawablesToCurrentState();
        // A disabled bar drops to elevation 0.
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
        // The search is depth first: branch and its child deep are searched before the later
        // sibling, so deep is found rather than sibling.
        root.addView(sibling);
        assertSame(deep, NativeViewFinder.findViewByNativeId(root, "save"));
        // Returns null when no view carries the requested String tag.
        assertNull(NativeViewFinder.findViewByNativeId(root, "42"));
    }

    @Test
    public void editorDeletesAroundTheCursorThroughDeleteHelperFirst() {
        EditText editor = new EditText(context);
        List<String> forwarded = new ArrayList<>();
        EditorInputConnection connection = new EditorInputConnection(new EditorInfo(), new BaseInputConnection(editor, true) {
            // The wrapped connection records each forwarded call; add returns true, so the
            // forwarded call reports success.
            @Override
            public boolean deleteSurroundingText(int before, int after) {
                return forwarded.add(before + "," + after);
            }
        }, editor);
        // The text is a, a surrogate pair (two chars, one code point), b and c; cursor position 3
        // sits right after the pair.
        editor.setText("a\uD83D\uDE00bc");
        editor.setSelection(3);
        // Deletes the whole pair as one code point, leaving abc with the cursor at 1.
        assertTrue(connection.deleteSurroundingTextInCodePoints(1, 0));
        // Deletes the b after the cursor, leaving ac; neither of these deletes reached the wrapped
        // connection.
        assertTrue(connection.deleteSurroundingText(0, 1));
        assertEquals("ac", editor.getText().toString());
        editor.setSelection(0, 1); // a selected range is left to the wrapped connection
        assertTrue(connection.deleteSurroundingText(1, 0));
        // Only the call made with a selection was forwarded, with its arguments unchanged.
        assertEquals(List.of("1,0"), forwarded);
    }

    @Test
    public void iconHelperReadsTypeResourceAndUri() {
        Icon resource = Icon.createWithResource("com.example", 0x7f010001);
        Icon content = Icon.createWithContentUri(Uri.parse("content://icons/1"));
        // On the running SDK the values come straight from the Icon.
        assertEquals(Icon.TYPE_RESOURCE, IconCompatHelper.getType(resource));
        assertEquals(0x7f010001, IconCompatHelper.getResId(resource));
        assertEquals("com.example", IconCompatHelper.getResPackage(resource));
        assertEquals(Uri.parse("content://icons/1"), IconCompatHelper.getUri(content));
        // Before API 28 the accessors are looked up by name, with fallbacks when they are missing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        assertEquals(Icon.TYPE_URI, IconCompatHelper.getType(content));
        // An object that is not an Icon yields type -1 and resource id 0.
        assertEquals(-1, IconCompatHelper.getType(new Object()));
        assertEquals(0, IconCompatHelper.getResId(new Object()));
    }

    static AnimationStep step(int type, float fraction) {
        // Builds an animation of the given type at a set fraction, with no interpolator and a
        // duration of 100.
        WindowInsetsAnimation animation = new WindowInsetsAnimation(type, null, 100);
        animation.setFraction(fraction);
        return new AnimationStep(animation);
    }

    @Test
    public void insetsCallbackKeepsTheViewAtItsStartingPlaceUntilTheImeMoves() {
        View view = new View(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        ViewOffsetAnimationCallback callback = new ViewOffsetAnimationCallback(view);
        // This translation is replaced, not added to: after onStart it is 400, not 450.
        view.setTranslationY(50f);
        AnimationStep ime = step(WindowInsets.Type.ime(), 0.25f);
        callback.onPrepare(ime);
        // The layout for the new insets moves the view up by 400 before the animation starts.
        view.offsetTopAndBottom(-400);
        // Registers the callback for this view before DeferredTask runs on it.
        ViewAnimations.callbacks.put(view, callback);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        new DeferredTask(view, ime, 2, new InsetsSnapshot(), animator).run(); // onStart, then the animator
        assertTrue(animator.isStarted());
        // The translation of 400 undoes the layout's move of -400, so the view stays at its
        // starting place.
        assertEquals(400f, view.getTranslationY(), 0f);
        InsetsCompat insets = new InsetsCompat();
        // The status-bar step is ignored; only the ime step's fraction moves the view.
        assertSame(insets, callback.onProgress(insets, List.of(step(WindowInsets.Type.statusBars(), 0.5f), ime)));
        // 400 × (1 − 0.25) = 300.
        assertEquals(300f, view.getTranslationY(), 0f);
        callback.onEnd(ime, new InsetsSnapshot());
        // At the end the translation returns to 0, leaving the view at its new layout position.
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}
