// Stand-in for the JSON deserializer: reads JSON text member by member (parsing hands on to org.json).
package P5

import a6.d_2
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** JSON member name of a field. */
data class g_2(val a: String) : N5.c_2

/** Reads JSON text; it is also the member and list-element iterator. [v] is the value to read next. */
class c_2(text: String) {
    private var v: Any? = JSONTokener(text).nextValue()
    private val s = ArrayList<Pair<Iterator<Any?>, N5.i_2?>>()

    fun c(d: N5.i_2): c_2 {
        val o = v as JSONObject
        s.add(o.keys().asSequence().map { it to o.get(it) }.iterator() to d)
        return this
    }

    /** Index of the next member with a value, -1 if no field has its name, null at the end of the object. */
    fun l(): Int? {
        val (it, d) = s.last()
        while (it.hasNext()) {
            val (k, x) = it.next() as Pair<*, *>
            if (x == JSONObject.NULL) continue
            v = x
            return d!!.a.firstOrNull { g_2(k as String) in it.c }?.b ?: -1
        }
        s.removeAt(s.lastIndex)
        return null
    }

    /** Enters the list held by the current value. */
    fun k() {
        val a = v as JSONArray
        s.add((0 until a.length()).map { a.get(it) }.iterator() to null)
    }

    fun f(): Boolean {
        val it = s.last().first
        if (it.hasNext()) {
            v = it.next()
            return true
        }
        s.removeAt(s.lastIndex)
        return false
    }

    fun g() = v != JSONObject.NULL

    fun a() {
        v = null
    }

    fun b() = v as String

    fun e() = (v as Number).toInt()

    /** A timestamp in format [f]; epoch seconds may have a fraction. */
    fun i(f: a6.z_2): d_2 = when (f) {
        a6.z_2.EPOCH_SECONDS -> {
            val n = BigDecimal(v.toString())
            val sec = n.setScale(0, RoundingMode.FLOOR)
            d_2(Instant.ofEpochSecond(sec.toLong(), n.subtract(sec).movePointRight(9).toLong()))
        }
    }

    /** Skips the current value. */
    fun d() {
        v = null
    }
}
