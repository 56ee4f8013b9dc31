package app.promotion.ad

/** A linked page as the link-preview ad shows it: its address, title, description and image. */
data class Content(
    val linkUrl: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
)
