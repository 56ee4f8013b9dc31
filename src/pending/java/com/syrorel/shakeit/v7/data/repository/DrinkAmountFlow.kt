package com.syrorel.shakeit.v7.data.repository

import database.DrinkRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Derive a [Float] flow (sum of the drink amounts in ml)
 * from the raw [DrinkRecord] list flow.
 */
internal fun Flow<List<DrinkRecord>>.drinkAmountFlow(): Flow<Float> =
    map { it.totalAmount() }
