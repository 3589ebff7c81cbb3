package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsInsetsAnimationTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final View view = new View(activity);
    final ViewOffsetAnimationCallback callback = new ViewOffsetAnimationCallback(view);

    static AnimationStep step(int type, float fraction) {
        WindowInsetsAnimation animation = new WindowInsetsAnimation(type, null, 100);
        animation.setFraction(fraction);
        return new AnimationStep(animation);
    }

    @Test
    public void viewFollowsTheImeFromItsStartingPlace() {
        activity.setContentView(view);
        view.setTranslationY(50f);
        AnimationStep ime = step(WindowInsets.Type.ime(), 0.25f);
        callback.onPrepare(ime);
        assertEquals(0f, view.getTranslationY(), 0f);
        callback.onStart(ime);
        view.offsetTopAndBottom(-400);
        InsetsSnapshot bounds = new InsetsSnapshot(null);
        assertSame(bounds, callback.onEnd(ime, bounds));
        assertEquals(400f, view.getTranslationY(), 0f);

        InsetsCompat insets = new InsetsCompat(null);
        AnimationStep bars = step(WindowInsets.Type.statusBars(), 0.5f);
        assertSame(insets, callback.onProgress(insets, List.of(bars)));
        assertEquals(400f, view.getTranslationY(), 0f);
        callback.onProgress(insets, List.of(bars, ime));
        assertEquals(300f, view.getTranslationY(), 0f);
    }

    @Test
    public void deferredInsetsTaskStartsTheViewStepThenTheAnimator() {
        activity.setContentView(view);
        view.offsetTopAndBottom(700);
        ViewAnimations.callbacks.put(view, callback);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        new DeferredTask(view, step(WindowInsets.Type.ime(), 0f), 2, new InsetsSnapshot(null), animator).run();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        assertEquals(location[1], callback.startY);
        assertTrue(animator.isStarted());
    }
}
