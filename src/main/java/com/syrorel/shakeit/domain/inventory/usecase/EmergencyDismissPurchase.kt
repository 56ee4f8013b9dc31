/*
 * Both invoke overloads charge tickets through repository.spendTickets, which gives null when it
 * spent nothing. The first overload turns that null into an IllegalStateException, the second into
 * false.
 */
package com.syrorel.shakeit.domain.inventory.usecase

import com.syrorel.shakeit.v7.data.model.PayOption

/**
 * Pays a mission's emergency dismiss with [cost] tickets and returns the tickets left; fails
 * (nothing spent) when fewer than [cost] are held.
 */
suspend operator fun InventoryPurchaseUseCase.invoke(cost: Int): Int =
    repository.spendTickets(cost) ?: throw IllegalStateException("Not enough tickets: $cost needed")

/**
 * Pays an emergency dismiss the way the user chose in the pay-option screen: with tickets, [cost]
 * of them are spent and true comes back (false when too few are held). A rewarded ad or no choice
 * pays nothing here, so the alarm is not dismissed by this call.
 */
suspend operator fun InventoryPurchaseUseCase.invoke(payOption: Enum<*>?, cost: Int): Boolean =
    when (payOption) {
        // Compared by equality, so null or any other enum constant, including one from another
        // enum type, falls to false without spending anything.
        PayOption.Ticket -> repository.spendTickets(cost) != null
        else -> false
    }
