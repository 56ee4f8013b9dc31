/*
 * Feeds the goal and drunk millilitres to a new DrinkProgressCombiner on each call and returns its
 * Float. Argument order matters: goal first, then the amount drunk, as the combiner takes them.
 */
package com.syrorel.shakeit.data.drink.repository

import com.syrorel.shakeit.v7.data.repository.DrinkProgressCombiner
import kotlin.coroutines.Continuation

/** DrinkRepositoryImpl.getDrinkProgressFlow's pairing: the day's total against the stored goal, both in millilitres. */
class `DrinkRepositoryImpl$getDrinkProgressFlow$2`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Float, Float) -> Float {
    override suspend fun invoke(goalMl: Float, drunkMl: Float): Float = DrinkProgressCombiner()(goalMl, drunkMl)
}
