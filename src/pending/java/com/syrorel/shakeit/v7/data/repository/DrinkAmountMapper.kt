package com.syrorel.shakeit.v7.data.repository

import database.DrinkRecord

/**
 * Sum the ml amounts of all [DrinkRecord]s.
 */
internal fun List<DrinkRecord>.totalAmount(): Float =
    map { it.amount }.sum()
