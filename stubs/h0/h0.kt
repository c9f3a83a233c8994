// Stand-in for a holder of b (a class loader or a host resolver) that also serves as OkHttp DNS.
package h0

import java.net.InetAddress
import okhttp3.Dns

class W_2(@JvmField val b: Any?) : Dns {
    /** Resolves through the host resolver held in b. */
    override fun lookup(hostname: String): List<InetAddress> = (b as x5.f_2).a(hostname)
}
