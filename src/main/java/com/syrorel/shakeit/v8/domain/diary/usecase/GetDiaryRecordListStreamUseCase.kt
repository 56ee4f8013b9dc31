package com.syrorel.shakeit.v8.domain.diary.usecase

import app.health.entity.DiaryRecordEntity
import diary.DiaryRecordItem
import kotlinx.coroutines.flow.FlowCollector

// Map step of the diary record list stream: converts stored entities into list items
class DiaryRecordListCollector(
    val collector: FlowCollector<List<DiaryRecordItem>>
) : FlowCollector<List<DiaryRecordEntity>> {

    /**
     * Each emitted entity list is mapped whole and forwarded, keeping order and size; an empty
     * list emits an empty list.
     */
    override suspend fun emit(value: List<DiaryRecordEntity>) {
        collector.emit(value.map { DiaryRecordItem(it.date, it.mood) })
    }
}
