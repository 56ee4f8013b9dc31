/*
 * Wraps an AdViewInfo as the successful AdViewResult.
 */
package ui.content

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo

data class AdViewSuccess(val adViewInfo: AdViewInfo) : AdViewResult
{
    override fun toString(): String = "Success(adViewInfo=$adViewInfo)"
}
