/*
 * Result of executeWithRetry: a success sets only response, and a failure only errorCode.
 */
package ad.banner

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import io.adrop.ads.model.AdropErrorCode

data class AdropResponse(
    val response: ApolloResponse<out Operation.Data>? = null,
    val errorCode: AdropErrorCode? = null,
)
