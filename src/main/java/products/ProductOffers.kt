package products

import com.android.billingclient.api.ProductDetails

/**
 * The one-time offer to buy the product with: the first of its one-time offers, or, when it lists
 * none, its default one-time offer (null when it has neither).
 */
fun ProductDetails.getFirstPurchaseOrDefault(): ProductDetails.OneTimePurchaseOfferDetails? =
    oneTimePurchaseOfferDetailsList?.firstOrNull() ?: oneTimePurchaseOfferDetails
