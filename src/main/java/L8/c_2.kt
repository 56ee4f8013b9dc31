@file:JvmName("AspectRatioSpecNames")

package L8

import com.facebook.drawee.view.AspectRatioMeasure

/** Fresco's aspect-ratio measure spec under the name the optimizer gave it: `b` the width spec, `c` the height spec. */
typealias c_2 = AspectRatioMeasure.Spec

var AspectRatioMeasure.Spec.b: Int
    get() = width
    set(value) {
        width = value
    }

var AspectRatioMeasure.Spec.c: Int
    get() = height
    set(value) {
        height = value
    }
