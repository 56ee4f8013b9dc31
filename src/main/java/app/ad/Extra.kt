/*
 * Holds one id and text pair from an ad's extra list; either part may be null.
 */
package app.ad

data class Extra(
    @JvmField val id: String?,
    @JvmField val text: String?
)
