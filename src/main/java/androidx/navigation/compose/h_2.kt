@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation.compose

/** A composable destination (ComposeNavigator.Destination) under the name the optimizer gave it. */
typealias h_2 = ComposeNavigator.Destination

/** The destination's content, as the lowered host calls it: (AnimatedContentScope, entry, composer, changed). */
@Suppress("UNCHECKED_CAST")
val ComposeNavigator.Destination.f: (Any?, Any?, Any?, Any?) -> Any?
    get() = this.content as (Any?, Any?, Any?, Any?) -> Any?
