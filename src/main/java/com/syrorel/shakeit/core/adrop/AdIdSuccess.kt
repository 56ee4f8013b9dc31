/*
 * Carries an ad unit id as the success case of AdropAdSource; toString shows the id.
 */
package com.syrorel.shakeit.core.adrop

data class AdIdSuccess(
    val id: String
) : AdropAdSource {
    override fun toString() = "Success(id=$id)"
}
