/*
 * Holds an on flag and an optional count as an immutable Copyable value.
 */
package com.syrorel.shakeit.feature.afteralarm

internal data class CountSuccess(val on: Boolean, val count: Int?) : Copyable {

    override fun copy(): Copyable = this

    override fun toString(): String = "Success(on=$on, count=$count)"
}
