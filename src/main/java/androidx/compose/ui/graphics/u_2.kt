/*
 * Boxes a raw 64-bit colour in a data class and offers companion statics that unpack, compare,
 * alter and read colours held as Longs. Equality, hashCode and toString of an instance come from
 * the single field a, so two boxes are equal exactly when their bits match.
 */
package androidx.compose.ui.graphics

/**
 * Color under the name the optimizer gave the class, for Java callers that hold a colour as its 64
 * bits (the real JVM names carry a '-'). An instance is a boxed colour (`a` its bits), as the code
 * keeps an optional colour or a colour key. Statics: `f` is Color.Transparent, `b` is copy(alpha),
 * `b` and `c` as fields are opaque black, `a` reads the bits of a boxed Color, such as a composition local's value, `i` is toString, `c` is
 * equals, `h` is the class's stability flag ($stable, 0: stable); `h`, `g` and `e` of a colour are
 * its red, green and blue components.
 */
data class u_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val f: Long = Color.Transparent.value.toLong()

        /**
         * Replaces the alpha rather than scaling it: black with alpha 0.5f comes back as black at
         * alpha 0.5f, whatever alpha the input had.
         */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /**
         * Anything other than a Color, null included, fails the cast.
         */
        @JvmStatic
        fun a(boxed: Any?): Long = (boxed as Color).value.toLong()

        @JvmField
        val h: Int = 0

        /** Opaque colours (Color.Black) as the edge fades use them: only their alpha counts there. */
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmField
        val c: Long = Color.Black.value.toLong()

        @JvmStatic
        fun i(color: Long): String = Color(color.toULong()).toString()

        /**
         * Compares the packed bits, so the same channels in another colour space are unequal.
         */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic
        fun h(color: Long): Float = Color(color.toULong()).red

        @JvmStatic
        fun g(color: Long): Float = Color(color.toULong()).green

        @JvmStatic
        fun e(color: Long): Float = Color(color.toULong()).blue

        /** The alpha of the colour (64 bits). */
        @JvmStatic
        fun d(color: Long): Float = Color(color.toULong()).alpha
    }
}
