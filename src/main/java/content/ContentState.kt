package content

/** What CommonUtils.ContentItem shows: the icon tile's drawable ([item]). */
data class ContentState(@JvmField val item: Int)
