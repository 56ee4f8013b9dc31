package com.syrorel.shakeit.v7.data.repository

/**
 * 하루 목표량 대비 섭취량의 비율을 반환합니다. 목표량이 0 이하이면 0을 반환합니다.
 */
class DrinkProgressCombiner {
    suspend operator fun invoke(dailyGoalVolume: Float, runningTotal: Float): Float {
        // This guard avoids division by zero or by a negative goal. The ratio is not capped, so
        // 2500 drunk against a 2000 goal gives 1.25.
        return if (dailyGoalVolume <= 0) {
            0f
        } else {
            runningTotal / dailyGoalVolume
        }
    }
}
