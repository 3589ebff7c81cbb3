/*
 * Adapts a LazyScrollState to ScrollInfo: position and total come from the measurement bounds,
 * sizes come from the layout info, and the item range comes from a lazily computed count that
 * reverseLayout flips. Scrolling is delegated to LazyScrollState.scrollToItem.
 */
package unnamed;

import kotlin.Unit;

public final class ScrollAdapter implements ScrollInfo {
	public final LazyScrollState scrollState;
	public final boolean reverseLayout;
	public final kotlin.Lazy lazyCount$delegate;

	public ScrollAdapter(LazyScrollState scrollState, boolean reverseLayout) {
		this.scrollState = scrollState;
		this.reverseLayout = reverseLayout;
		lazyCount$delegate = kotlin.LazyKt.lazy(new ScrollStateLambda(scrollState, 1));
	}

	@Override
	public final float scrollPosition() {
		// The lower bound counts 500 per unit; for example, upper 20 and lower 3 give 20 + 1500 =
		// 1520.
		return scrollState.measurements.upperBound.value() +
				scrollState.measurements.lowerBound.value() * 500;
	}

	@Override
	public final float scrollTotal() {
		float total = scrollState.measurements.upperBound.value() +
				scrollState.measurements.lowerBound.value() * 500;
		// Once the state reports that it has ended, 100 is added, so the total then exceeds
		// scrollPosition by 100.
		if (scrollState.hasEnded()) {
			total += 100f;
		}
		return total;
	}

	@Override
	public final int remainingSpace() {
		return -scrollState.layoutInfo().beforeOffset + scrollState.layoutInfo().afterOffset;
	}

	@Override
	public final int viewportSize() {
		// Vertical lists read the low 32 bits of the packed size; horizontal lists read the high
		// 32 bits.
		return (int) (scrollState.layoutInfo().orientation == Orientation.Vertical
				? (scrollState.layoutInfo().packedSize() & 0xFFFFFFFFL)
				: (scrollState.layoutInfo().packedSize() >> 32));
	}

	@Override
	public final ScrollRange scrollRange() {
		// Reversed layouts run from count down to 1; others run from 1 to count.
		if (reverseLayout) {
			int count = ((Number) lazyCount$delegate.getValue()).intValue();
			return new ScrollRange(count, 1);
		} else {
			int count = ((Number) lazyCount$delegate.getValue()).intValue();
			return new ScrollRange(1, count);
		}
	}

	@Override
	public final Object scrollToItem(int index, kotlin.coroutines.Continuation continuation) {
		final Object result = LazyScrollState.scrollToItem(scrollState, index, continuation);
		if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
		return Unit.INSTANCE;
	}
}
