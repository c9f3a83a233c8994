// Stand-in for the face-liveness screen state.
package com.amplifyframework.ui.liveness.state

import android.graphics.RectF

/** a: the face's box on screen (null when no face is seen); b: the oval the face must fit in. */
class LivenessState(@JvmField val a: RectF?, @JvmField val b: RectF)
