/*
 * Holds the account ID that Gson reads from the JSON field "account_id", which may be null.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAccountIdResponse(
    @SerializedName("account_id") val accountId: String?
)
