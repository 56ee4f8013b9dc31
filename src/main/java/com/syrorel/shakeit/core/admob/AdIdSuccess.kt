/*
 * Load state that carries an ad unit id string; the loaders here start a request only for this
 * state.
 */
package com.syrorel.shakeit.core.admob

data class AdIdSuccess(
    val id: String
) : AdLoadState {
    override fun toString() = "Success(id=$id)"
}
