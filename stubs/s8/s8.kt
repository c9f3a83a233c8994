// Stand-in for the text-recognizer factory, its per-options tasks and the recognizer.
package s8

import com.google.android.gms.internal.mlkit_vision_text_common.zzuc
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.function.Supplier

/** Recognition task for one set of options (the OCR engine is not rebuilt). */
class a_2(val a: q8.h_2)

/** Cache that creates a value the first time a key is asked for. */
class e_2<K, V>(private val f: (K) -> V) {
    private val m = HashMap<K, V>()

    @Synchronized
    fun get(k: K): V = m.getOrPut(k) { f(k) }
}

/** Picks the default executor. */
class f_2(val a: Supplier<Executor>)

class h_2 {
    val a = e_2<q8.h_2, a_2> { a_2(it) }
    private val e by lazy { Executors.newCachedThreadPool() }
    val b = f_2 { e }
}

class g_2(val a: a_2, val b: Executor, val c: zzuc, val d: q8.h_2)
