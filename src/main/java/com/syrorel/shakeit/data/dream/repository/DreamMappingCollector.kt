/*
 * Adapts a collector of Dream values to accept DreamEntity values, converting each with toDream
 * and passing null through unchanged.
 */
package com.syrorel.shakeit.data.dream.repository

import app.health.entity.DreamEntity
import dream.model.Dream
import kotlinx.coroutines.flow.FlowCollector

class DreamMappingCollector(
	val downstream: FlowCollector<Dream?>,
) : FlowCollector<DreamEntity?> {
	override suspend fun emit(value: DreamEntity?) {
		downstream.emit(value?.toDream())
	}
}
