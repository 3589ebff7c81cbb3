package unnamed

/**
 * The write-observer registration made by runCancellable is released on every exit, including
 * cancellation.
 */
object SnapshotChangeForwarder {
  // Registers a global write observer and forwards its change signals until the channel is closed.
  @JvmStatic
  suspend fun runCancellable() : Unit {
    val changeSignals = kotlinx.coroutines.channels.Channel<Unit>(1)

    val scheduled = java.util.concurrent.atomic.AtomicBoolean(false)
    val listener = Callback(24, scheduled, changeSignals)

    synchronized(SnapshotRegistry.lock) {
      SnapshotRegistry.writeObservers = SnapshotRegistry.writeObservers + listener
    }
    SnapshotRegistry.notifyChanges()
    val disposable = Disposable(5, listener)

    try {
      try {
        val iterator = changeSignals.iterator()
        while (iterator.hasNext()) {
          iterator.next()
          scheduled.set(false)
          // The lock covers only the read of the modified set; notifyChanges runs outside it.
          val hasPendingChanges = synchronized(SnapshotRegistry.lock) {
            val modified = SnapshotRegistry.current.modified
            modified != null && modified.isNotEmpty()
          }
          if (hasPendingChanges) {
            SnapshotRegistry.notifyChanges()
          }
        }
      } catch (exception: Throwable) {
        // Failure cancels the channel with its cause and rethrows; a normal end cancels it without
        // one.
        ChannelCleanup.cancelAfterFailure(changeSignals, exception)
        throw exception
      }
      changeSignals.cancel(null)
    } finally {
      disposable.dispose()
    }
  }
}
