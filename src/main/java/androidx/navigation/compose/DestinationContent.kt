@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation.compose

/** The destination's content, as the lowered host calls it: (AnimatedContentScope, entry, composer, changed). */
@Suppress("UNCHECKED_CAST")
val ComposeNavigator.Destination.loweredContent: (Any?, Any?, Any?, Any?) -> Any?
    get() = this.content as (Any?, Any?, Any?, Any?) -> Any?
