// Stand-in for the HTTP engine's per-call event listeners that record metrics.
package h6

import okhttp3.Call
import okhttp3.Connection
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.EventListener

/** Makes per-call listeners recording pool and dispatcher metrics into d, then calling e[0] if set. */
class e_2(
    @JvmField val a: ConnectionPool,
    @JvmField val b: x5.c_2,
    @JvmField val c: Dispatcher,
    @JvmField val d: x5.g_2,
    @JvmField val e: Array<EventListener?>
) : EventListener.Factory {
    override fun create(call: Call): EventListener = object : EventListener() {
        override fun callStart(call: Call) {
            d.b = c.runningCallsCount()
            d.c = c.queuedCallsCount()
            e[0]?.callStart(call)
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            d.a = a.connectionCount()
            e[0]?.connectionAcquired(call, connection)
        }
    }
}
