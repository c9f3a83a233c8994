// Stand-in for the HTTP engine: its config, proxy selection and authentication, host resolution and metrics.
package x5

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlin.time.Duration
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** OkHttpEngine: d its config, e its metrics. */
class o_2(@JvmField val d: c_2, @JvmField val e: g_2)

/**
 * Engine config: a read, b write, c connect and d idle-connection timeouts; e max requests and j max
 * requests per host; f proxy config; g host resolver; h TLS context.
 */
class c_2(
    val a: Duration,
    val b: Duration,
    val c: Duration,
    val d: Duration,
    @JvmField val e: Int,
    @JvmField val j: Int,
    @JvmField val f: e_2,
    @JvmField val g: f_2,
    @JvmField val h: d_2
)

/** TLS context: a is the minimum TLS version, null for the default. */
class d_2(@JvmField val a: H5.l_2?)

/** Proxy config: a the proxy (Proxy.NO_PROXY for direct), b and c the proxy user and password, if any. */
class e_2(@JvmField val a: Proxy, @JvmField val b: String?, @JvmField val c: String?)

/** Host resolver. */
fun interface f_2 {
    fun a(host: String): List<InetAddress>
}

/** Engine metrics as last seen: a pooled connections, b running and c queued calls. */
class g_2 {
    @Volatile @JvmField var a = 0
    @Volatile @JvmField var b = 0
    @Volatile @JvmField var c = 0
}

/** ProxySelector: every URI goes through the configured proxy. */
class u_2(@JvmField val a: e_2) : ProxySelector() {
    override fun select(uri: URI): List<Proxy> = listOf(a.a)

    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
}

/** Proxy authenticator: answers a proxy challenge once with the configured credentials. */
class t(@JvmField val a: e_2) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val user = a.b ?: return null
        if (response.request.header("Proxy-Authorization") != null) return null
        return response.request.newBuilder().header("Proxy-Authorization", Credentials.basic(user, a.c ?: "")).build()
    }
}

object i_2 {
    /** Requests that went through [a]. */
    @JvmField val b = java.util.concurrent.atomic.AtomicLong()

    /** Metrics interceptor: counts the request, then proceeds. */
    @JvmField val a = Interceptor { chain ->
        b.incrementAndGet()
        chain.proceed(chain.request())
    }
}
