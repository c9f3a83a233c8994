// Stand-in for the camera use-case adapter, its exception and a use case.
package W

import android.util.Range

/** CameraException. */
class d_2(cause: Throwable) : Exception(cause)

/** A use case; a is the feature group in force for it. */
class g_2(@JvmField val name: String) {
    @JvmField var a: M.c_2? = null

    override fun toString() = name
}

/**
 * CameraUseCaseAdapter over camera a (and secondary b). B is its lock, y its effects, z its
 * frame-rate range, A its camera config and e the use cases attached.
 */
class f_2(
    @JvmField val a: Q.A_2,
    @JvmField val b: Q.A_2?,
    @JvmField val c: Q.c_2,
    @JvmField val d: Q.c_2?,
    @JvmField val f: K.H_2,
    @JvmField val g: K.H_2,
    @JvmField val h: v.d_2,
    @JvmField val k: N1.s_2,
    @JvmField val l: Q.i1_2
) {
    @JvmField val B = Any()
    @JvmField var y: List<*>? = null
    @JvmField var z: Range<*>? = null
    @JvmField var A: Q.D_2 = c.b
    @JvmField val e = ArrayList<Any?>()

    /** Throws IllegalArgumentException when a camera cannot stream the use cases with this adapter's settings. */
    fun s(useCases: Collection<Any?>, hasSecondary: Boolean) {
        for (cam in if (hasSecondary) listOf(a, b!!) else listOf(a)) {
            val streams = cam.b - cam.c.b
            require(useCases.size <= streams) { "No supported surface combination for camera ${cam.a.g()}: ${useCases.size} use cases, $streams streams" }
            val fps = (z?.upper as Int?) ?: 0
            require(fps <= cam.fps) { "Frame rate $fps above ${cam.fps} on camera ${cam.a.g()}" }
            for (u in useCases) {
                val group = (u as g_2).a ?: continue
                require(cam.features.containsAll(group.a)) { "Feature group ${group.a} not supported by camera ${cam.a.g()}" }
            }
        }
    }

    companion object {
        /** Puts the feature group in force on each use case; returns their previous groups. */
        fun i(useCases: Collection<Any?>, group: M.c_2): Map<g_2, M.c_2?> =
            useCases.map { it as g_2 }.associateWith { u -> u.a.also { u.a = group } }

        /** Puts back the groups i replaced. */
        fun B(state: Map<g_2, M.c_2?>) {
            for ((u, old) in state) u.a = old
        }
    }
}
