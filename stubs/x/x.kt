// Stand-in for the camera integration's per-camera quirks: metadata and stream map, with the quirks worked out once.
package x

/** CameraQuirks: a is the camera metadata (null when it could not be read), b its stream map. */
class a_2(@JvmField val a: D.r_2?, @JvmField val b: v.X_2) {
    private val quirks by lazy { com.amplifyframework.ui.liveness.ui.CameraQuirksFactory(this, 21).invoke() as Q.H0 }

    fun a(): Q.H0 = quirks
}
