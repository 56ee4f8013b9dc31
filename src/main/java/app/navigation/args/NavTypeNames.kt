/*
 * Gives Navigation's NavType and its built-in types the short names other code calls; every member
 * only delegates, so parsing and bundling behave exactly as the library's.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType

/*
 * Navigation's NavType under the name the optimizer gave it: the companion's built-in types
 * (b Int, c_4 IntArray, d Long, e LongArray, f Float, g FloatArray, h Boolean, i BooleanArray,
 * j String) and a type's parse (d), parse over a previous value (c) and put into a bundle (e).
 */
typealias I_2<T> = NavType<T>

/**
 * Each getter returns the library's shared instance, so identity comparisons with NavType.IntType
 * and the rest still hold.
 */
val NavType.Companion.b: NavType<Int> get() = NavType.IntType
val NavType.Companion.c_4: NavType<IntArray?> get() = NavType.IntArrayType
val NavType.Companion.d: NavType<Long> get() = NavType.LongType
val NavType.Companion.e: NavType<LongArray?> get() = NavType.LongArrayType
val NavType.Companion.f: NavType<Float> get() = NavType.FloatType
val NavType.Companion.g: NavType<FloatArray?> get() = NavType.FloatArrayType
val NavType.Companion.h: NavType<Boolean> get() = NavType.BoolType
val NavType.Companion.i: NavType<BooleanArray?> get() = NavType.BoolArrayType
val NavType.Companion.j: NavType<String?> get() = NavType.StringType

/**
 * A string the type cannot parse throws the library's exception; nothing here catches it.
 */
fun <T> NavType<T>.d(value: String): T = parseValue(value)

/**
 * The previous value goes to the library's two-argument parseValue, which decides whether it is
 * combined with the new string or ignored.
 */
fun <T> NavType<T>.c(previousValue: T, value: String): T = parseValue(value, previousValue)

fun <T> NavType<T>.e(bundle: Bundle, key: String, value: T) = put(bundle, key, value)
