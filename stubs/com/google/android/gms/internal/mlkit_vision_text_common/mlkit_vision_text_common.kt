// Stand-in for the vision library's internal logger and its per-library lookup.
package com.google.android.gms.internal.mlkit_vision_text_common

class zzuc(val a: String)

object zzun {
    private val m = HashMap<String, zzuc>()

    @JvmStatic
    @Synchronized
    fun zzb(name: String): zzuc = m.getOrPut(name) { zzuc(name) }
}
