// Stand-in for the BuzzAd SDK's feed filter categories (com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType),
// which the tree does not hold: each with its label and the revenue types its ads have.
package com.zenvitec.buzzad.benefit.presentation.feed.category

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.R

enum class CategoryType(val resourceId: Int, val revenueTypes: List<AdRevenueType>) {
    ALL(R.string.bz_feed_category_all, emptyList()),
    INSTALL(R.string.bz_feed_category_install, listOf(AdRevenueType.CPI)),
    ACTION(R.string.bz_feed_category_action, listOf(AdRevenueType.CPA, AdRevenueType.CPE, AdRevenueType.CPL, AdRevenueType.CPQ, AdRevenueType.CPY));

    companion object {
        @JvmStatic
        fun getCategoryTypeFromName(name: String?): CategoryType? = values().firstOrNull { it.name == name }
    }
}
