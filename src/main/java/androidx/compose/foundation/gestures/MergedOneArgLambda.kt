/*
 * Supplies the transition lambdas for navigation content: kind 28 builds a fade in and kind 29 a
 * fade out, both lasting 700 ms.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * One-argument lambdas that the optimizer merged under one class, chosen by [kind]: 28 is the
 * navigation host's default enter transition (a 700 ms fade in), 29 its default exit transition
 * (a 700 ms fade out).
 */
class MergedOneArgLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The scope is cast only to check its type and is not read.
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        // tween(700) runs for 700 ms with the default easing, and any other kind throws
        // IllegalArgumentException.
        return when (kind) {
            28 -> fadeIn(animationSpec = tween(700))
            29 -> fadeOut(animationSpec = tween(700))
            else -> throw IllegalArgumentException("MergedOneArgLambda kind $kind")
        }
    }
}
