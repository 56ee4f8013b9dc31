/*
 * Holds a content item's link URL, category and language, all required strings.
 */
package app.content

data class ContentMetaData(val linkUrl: String, val category: String, val language: String)
