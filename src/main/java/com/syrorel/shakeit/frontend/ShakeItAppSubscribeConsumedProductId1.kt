/*
 * Adds the given product count to the stored ticket quantity through the app's repository.
 */
package com.syrorel.shakeit.frontend

class ShakeItAppSubscribeConsumedProductId1(private val app: ShakeItApp) {
    suspend operator fun invoke(productIdCount: Int) {
        app.plusTicketQuantityUseCase.repository.plusTicketQuantity(productIdCount)
    }
}
