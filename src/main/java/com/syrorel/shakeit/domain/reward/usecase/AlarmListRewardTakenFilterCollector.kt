/*
 * Forwards each non-null string to the downstream collector and drops nulls, so downstream only
 * ever receives String.
 */
package com.syrorel.shakeit.domain.reward.usecase

import kotlinx.coroutines.flow.FlowCollector

// Flow.filter 콜렉터 클래스화: null 필터링
class AlarmListRewardTakenFilterCollector(
  val downstream: FlowCollector<String>,
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    if (value != null) {
      downstream.emit(value)
    }
  }
}
