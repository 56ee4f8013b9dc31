/*
 * Looks up alarm-list link content for the device's primary language and emits it as an
 * AdLinkSuccess. If there is no content, or any step throws, it emits NoAdStatus instead.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import kotlinx.coroutines.flow.FlowCollector
import locale.LocaleProvider
import com.syrorel.shakeit.v8.domain.content.usecase.GetAlarmListContentUseCase

internal suspend fun FlowCollector<AdStatus>.linkPreviewAdUiStateStream(
    getAlarmListContentUseCase: GetAlarmListContentUseCase,
) {
    runCatching {
        // Only the language code of the primary locale is passed, so regional variants of one
        // language get the same content.
        val currentLanguageCode = LocaleProvider.instance.get().primary().language
        // emit returns Unit, never null, so the Elvis branch runs only when the use case returns
        // null.
        getAlarmListContentUseCase(currentLanguageCode)?.let {
            emit(
                AdLinkSuccess(
                    linkUrl = it.linkUrl,
                    title = it.title,
                    description = it.description,
                    imageUrl = it.imageUrl,
                )
            )
        } ?: emit(NoAdStatus.INSTANCE)
    }.onFailure {
        emit(NoAdStatus.INSTANCE)
    }
}
