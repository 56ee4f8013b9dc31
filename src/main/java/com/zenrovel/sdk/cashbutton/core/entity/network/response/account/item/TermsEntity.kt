/*
 * A terms entry with a numeric type, an agreement flag and text that may be null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

data class TermsEntity(
    val type: Int,
    val agree: Boolean,
    val content: String?
)
