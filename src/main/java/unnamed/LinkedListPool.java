package unnamed;

import java.util.LinkedList;

public final class LinkedListPool extends BasePool {

	public LinkedListPool(final Dispatcher dispatcher, final Options options, final Listener encoder) {
		super(dispatcher, options, encoder);
	}

	/**
	 * Each pooled entry gets its own new empty LinkedList, bounded by PoolLimits.maxLength.
	 */
	@Override
	public final Entry createItem(final int i) {
		final var entry = new LinkedEntry(i, PoolLimits.maxLength, 0);
		entry.list = new LinkedList<>();
		return entry;
	}
}
