package com.syrorel.shakeit.data.dream.repository

import com.syrorel.shakeit.data.database.dao.DreamDao
import dream.model.Dream
import kotlinx.coroutines.flow.FlowCollector

// Stores the dream without an interpretation, then rethrows the failure.
internal suspend fun FlowCollector<String>.handleInterpretError(
	dreamDao: DreamDao,
	dream: Dream,
	e: Throwable,
) {
	// Writing the uninterpreted dream first keeps it stored even though the rethrow ends the flow.
	dreamDao.insert(dream.withInterpretation(null).toEntity())
	throw e
}
