/*
 * Holds the fields of a loaded link card with hand-written value semantics, so two instances are
 * equal and hash alike exactly when all five fields match.
 */
package com.syrorel.shakeit.v8.feature.myday

class LinkCardSuccess(
    val linkUrl: String,
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?,
    val imageUrl: String?,
) : AdLoadedState {
    /**
     * Already a loaded state, so it returns itself unchanged.
     */
    override fun asLoaded(): AdLoadedState = this

    override fun toString(): String {
        return "Success(linkUrl=$linkUrl, firstText=$firstText, secondText=$secondText, thirdText=$thirdText, imageUrl=$imageUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkCardSuccess) return false

        if (linkUrl != other.linkUrl) return false
        if (firstText != other.firstText) return false
        if (secondText != other.secondText) return false
        if (thirdText != other.thirdText) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme; a null optional field contributes
     * 0, in line with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = linkUrl.hashCode()
        result = 31 * result + (firstText?.hashCode() ?: 0)
        result = 31 * result + (secondText?.hashCode() ?: 0)
        result = 31 * result + (thirdText?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}
