package com.syrorel.shakeit.domain.inventory.usecase

import kotlinx.coroutines.flow.FlowCollector

// Flow.map 콜렉터 클래스화: Set 비어있는지 > Boolean 변환
class HasAdFreeInventoryMapCollector(
  val downstream: FlowCollector<Boolean>,
) : FlowCollector<Set<*>> {
  /**
   * Any non-empty set maps to true, and an empty set maps to false; the element type is never
   * inspected.
   */
  override suspend fun emit(value: Set<*>) {
    downstream.emit(value.isNotEmpty())
  }
}
