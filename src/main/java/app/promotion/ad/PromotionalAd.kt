package app.promotion.ad

/** One row of the promoted-apps sheet: the app's package and the texts and image its ad shows. */
data class PromotionalAd(
    val language: String,
    val appName: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val packageName: String,
)
