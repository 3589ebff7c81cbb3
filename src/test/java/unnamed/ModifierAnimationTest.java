package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class ModifierAnimationTest {
    @SuppressWarnings("unchecked")
    static Job launch(SpinAnimation spin) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) spin);
    }

    @Test
    public void spinTurnsTheOuterRingUntilCancelled() throws Exception {
        SpinnerState owner = new SpinnerState();
        owner.outerRotation = new AnimatableValue(90f);
        Job job = launch(new SpinAnimation(owner, null, 0));
        Thread.sleep(300);
        float drawn = owner.drawn[0];
        // Heads from 90 to 1170 over 6000 ms, linearly.
        assertTrue(drawn > 90f && drawn < 1170f);
        assertEquals(drawn, owner.outerRotation.currentValue(), 0f);
        job.cancel(null);
        Thread.sleep(50);
        assertTrue(job.isCancelled());
    }

    @Test
    public void spinWithoutAnimatableOrBeforeInvokeDoesNothing() {
        SpinnerState owner = new SpinnerState();
        assertSame(Unit.INSTANCE, new SpinAnimation(owner, null, 1).invoke(null, null));
        SpinAnimation spin = new SpinAnimation(owner, null, 1);
        spin.setStep(3);
        assertThrows(IllegalStateException.class, () -> spin.invokeSuspend(Unit.INSTANCE));
    }
}
