/*
 * Converts a dream to its entity and inserts it through the repository's DAO.
 */
package com.syrorel.shakeit.data.dream.repository

import dream.model.Dream

internal suspend fun DreamRepositoryImpl.saveDreamEntity(dream: Dream) {
	dreamDao.insert(dream.toEntity())
}
