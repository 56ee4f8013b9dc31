/*
 * Undoes the setup picked by the tag a when a DisposableEffect leaves the composition or its keys
 * change, with b and c holding the two objects that setup used. Each branch casts b and c to the
 * pair its tag expects, so a tag paired with the wrong objects throws ClassCastException at the
 * first cast. The branches remove animations from their parents, release an insets use count for a
 * view, record a key in a set, unregister component callbacks, pass entries to a navigator, or
 * cancel a job and release an ad.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation.core

import android.content.Context
import android.view.View

import app.ads.NativeAd2

import androidx.compose.animation.core.InfiniteTransition as H_2
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState as F_2
import androidx.compose.animation.core.Transition as o0_2
import androidx.compose.runtime.V0_2

import kotlin.jvm.internal.Ref

import androidx.navigation.NavBackStackEntry as Modifier

// Disposal counterpart of the effects set up in [SharedCallback], selected by [a].
class SharedCallbackDisposer(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        // Any tag outside 0 to 6 takes the else branch, so an unexpected tag runs the job-and-ad
        // cleanup instead of failing.
        when (a) {
            0 -> {
                val owner = b as H_2
                val effect = c as F_2<*, *>
                owner.removeAnimation(effect)
            }
            1 -> {
                val listener = b as o0_2<*>
                val callback = c as o0_2<*>
                listener.removeTransition(callback)
            }
            2 -> {
                val listener = b as androidx.compose.foundation.layout.WindowInsetsHolder
                val contextHolder = c as View
                // Decrements the shared use count that SharedCallback tag 5 increments. Listeners are
                // detached only when the last user disposes, mirroring the attach done at count
                // zero.
                listener.decrementAccessors(contextHolder)
            }
            3 -> {
                // Both b and c are asserted non-null with !!, so a null in either throws
                // NullPointerException instead of skipping.
                val placeable = b!!
                val item = c
                // The set is changed in place, so the key added here is seen by anything that
                // later reads previouslyComposedKeys from b.
                val composableContent = placeable.privateMember("previouslyComposedKeys") as androidx.collection.MutableScatterSet<Any>
                composableContent.add(item!!)
            }
            4 -> {
                val contextHolder = b as Context
                val config = c as android.content.ComponentCallbacks2
                // The callbacks were registered on the application context, so they must be
                // unregistered there too and not on the given context.
                val appContext = contextHolder.applicationContext
                appContext.unregisterComponentCallbacks(config)
            }
            5 -> {
                // Same body as tag 4.
                val contextHolder = b as Context
                val config = c as android.content.ComponentCallbacks2
                val appContext = contextHolder.applicationContext
                appContext.unregisterComponentCallbacks(config)
            }
            6 -> {
                val graph = b as V0_2<*>
                // graph.value is read at dispose time, and c is cast once per element, so an empty
                // list never touches c.
                val list = graph.value as List<Modifier>
                // Each modifier in the current list value is handed back to the tab stack when the
                // effect ends.
                for (modifier in list) {
                    val mod = modifier
                    (c as androidx.navigation.compose.ComposeNavigator).onTransitionComplete(mod)
                }
            }
            else -> {
                val cleanup = c as androidx.compose.runtime.b0_2
                val holder = b as Ref.ObjectRef<Any?>
                // When holder.element is null, no job is cancelled, but the ad is still released
                // and cleared.
                val ref = holder.element
                // The job held in the ref is cancelled before the previous ad is destroyed. The
                // cleanup value is then cleared so a later dispose finds nothing to destroy.
                val asArgJob = ref as kotlinx.coroutines.Job?
                asArgJob?.cancel(null)
                val prevAd = cleanup.value as NativeAd2?
                prevAd?.release()
                cleanup.value = null
            }
        }
    }
}
