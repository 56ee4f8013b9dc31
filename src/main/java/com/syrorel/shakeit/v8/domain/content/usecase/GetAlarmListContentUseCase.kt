/*
 * Passes the language straight to the repository and returns its answer unchanged, with no mapping
 * or caching. Any exception from the repository reaches the caller.
 */
package com.syrorel.shakeit.v8.domain.content.usecase

import app.promotion.ad.Content
import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl

/**
 * The alarm list's link preview for a language (ContentRepositoryImpl.getAlarmListContent): null
 * when the sheet has no row for it. The Hilt graph builds it as app.data.wrapper.ContentRepositoryWrapper.
 */
open class GetAlarmListContentUseCase(private val contentRepository: ContentRepositoryImpl) {
    suspend operator fun invoke(language: String): Content? = contentRepository.getAlarmListContent(language)
}
