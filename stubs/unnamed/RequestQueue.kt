// Stand-in for a callback-to-channel bridge: listens to the delegate and queues each status it reports.
package unnamed

import kotlinx.coroutines.channels.Channel

class RequestQueue(delegate: RequestHandler) : StatusListener {
    val statuses = Channel<Any?>(Channel.UNLIMITED)

    init {
        delegate.setListener(this)
    }

    override fun onStatus(status: Any?) {
        statuses.trySend(status)
    }
}
