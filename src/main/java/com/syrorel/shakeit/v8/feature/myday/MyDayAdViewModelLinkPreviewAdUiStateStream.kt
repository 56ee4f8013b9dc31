/*
 * Emits one ad state for the My Day link card: a LinkCardSuccess built from the use case's ad for
 * the primary locale's language, or AdStateNone when there is no ad.
 */
package com.syrorel.shakeit.v8.feature.myday

import kotlinx.coroutines.flow.flow
import locale.LocaleProvider
import logging.errorThrowable
import com.syrorel.shakeit.v8.domain.content.usecase.GetMyDayAdUseCase

/**
 * 광고가 없거나 불러오지 못하면 AdStateNone을 내보냄.
 */
internal fun linkPreviewAdUiStateStream(
    getMyDayAdUseCase: GetMyDayAdUseCase
) = flow {
    // Any throwable, including one from the locale lookup, is logged and turned into AdStateNone.
    try {
        val language = LocaleProvider.instance.get().primary().language
        getMyDayAdUseCase(language)?.let { myDayAd ->
            LinkCardSuccess(
                firstText = myDayAd.firstText,
                imageUrl = myDayAd.imageUrl,
                secondText = myDayAd.secondText,
                thirdText = myDayAd.thirdText,
                linkUrl = myDayAd.linkUrl
            )
        }.let { emit(it ?: AdStateNone.instance) }
    } catch (t: Throwable) {
        errorThrowable(t)
        emit(AdStateNone.instance)
    }
}
