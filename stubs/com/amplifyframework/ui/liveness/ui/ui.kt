// Stand-in for the face-liveness detector screen's helpers.
package com.amplifyframework.ui.liveness.ui

import com.amplifyframework.ui.liveness.state.LivenessState

object FaceLivenessDetectorKt {
    /** Whether the seen face fits inside the oval. */
    fun w(state: LivenessState): Any? = state.a?.let { state.b.contains(it) } ?: false
}
