/*
 * Holds a loaded ad link with optional title, description and image, and counts as already loaded,
 * so asLoaded returns itself.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

data class AdLinkSuccess(
    val linkUrl: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
): AdStatusLoaded {
    override fun asLoaded(): AdStatusLoaded {
        return this
    }

    /**
     * Prints the label Success instead of the class name.
     */
    override fun toString(): String {
        return "Success(linkUrl=$linkUrl, title=$title, description=$description, imageUrl=$imageUrl)"
    }
}
