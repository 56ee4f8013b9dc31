/*
 * Pairs a typeface with a code: the typeface constructor sets code 0, and the code constructor
 * leaves the typeface null.
 */
package fontprovider

import android.graphics.Typeface

/** What a font request gave: the typeface, or a failure code (0 means success). */
class TypefaceResult private constructor(@JvmField val typeface: Typeface?, @JvmField val result: Int) {
    constructor(typeface: Typeface) : this(typeface, 0)
    constructor(result: Int) : this(null, result)

    val isSuccess: Boolean get() = result == 0
}
