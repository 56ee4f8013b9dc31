/*
 * Exposes the repository's ad-removal shop items as an invokable suspend function that passes the
 * repository's result through unchanged.
 */
package products

import com.syrorel.shakeit.v7.data.repository.ShopRepository
import model.parcel.ShopItem

/**
 * The shop's ad-free products: the list the shop screen shows, read from the shop repository.
 */
class AdFreeProductSource(private val shopRepository: ShopRepository) {
    suspend operator fun invoke(): List<ShopItem> = shopRepository.getAdRemoveShopItems()
}
