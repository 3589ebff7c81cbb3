/*
 * Pool whose createItem builds each LinkedEntry from the requested size, PoolLimits.maxLength and
 * 0, with a new empty LinkedList attached.
 */
package unnamed;

import java.util.LinkedList;

public final class LinkedListPool extends BasePool {

	public LinkedListPool(final Dispatcher dispatcher, final Options options, final Listener listener) {
		super(dispatcher, options, listener);
	}

	@Override
	public final Entry createItem(final int itemSize) {
		final var entry = new LinkedEntry(itemSize, PoolLimits.maxLength, 0);
		entry.list = new LinkedList<>();
		return entry;
	}
}
