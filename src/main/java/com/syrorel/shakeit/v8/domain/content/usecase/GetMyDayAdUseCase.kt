/*
 * Fetches the repository's ad row for a language and maps its fields one to one onto MyDayAd. The
 * exception is the link, which is built from the row's package name.
 */
package com.syrorel.shakeit.v8.domain.content.usecase

import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl
import com.syrorel.shakeit.v8.domain.content.model.MyDayAd

/**
 * The promoted-app ad of the my day screen for a language: one of the sheet's rows for that
 * language (ContentRepositoryImpl.getMyDayAd), as the card shows it (the app's name, the ad's title
 * and description, its image, and a link to the app's store page); null when no row matches.
 * The Hilt graph builds it as app.data.wrapper.ContentRepositoryHolder.
 */
open class GetMyDayAdUseCase(private val contentRepository: ContentRepositoryImpl) {
    suspend operator fun invoke(language: String): MyDayAd? =
        contentRepository.getMyDayAd(language)?.let {
            MyDayAd(
                firstText = it.appName,
                secondText = it.title,
                thirdText = it.description,
                imageUrl = it.imageUrl,
                linkUrl = "https://play.google.com/store/apps/details?id=" + it.packageName,
            )
        }
}
