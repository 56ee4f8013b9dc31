/*
 * Holds three Apollo GraphQL clients that share one OkHttp client, each bound to a path under the
 * configured server. AdropAdService picks a client by numeric id through selectClient and hands
 * the built call to executeWithRetry. executeWithRetry adds the auth header and retries, and it
 * returns an AdropResponse with either the response or an error code instead of throwing.
 */
package ad.banner

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.okHttpClient
import io.adrop.ads.model.AdropErrorCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.single
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal class AdropApiClient() {
    private val logger = androidx.datastore.core.n_2(AdropApiClient::class.java)

    private val httpClient: OkHttpClient
    private val remoteConfigClient: ApolloClient
    private val requestAdsClient: ApolloClient
    private val eventsClient: ApolloClient

    /** The Adrop server's base address: the system property adrop.server, by default this machine. */
    private val server = System.getProperty("adrop.server", "http://127.0.0.1")

    private val retryDelays = listOf(1000L, 2000L) // 최대 2회 재시도

    init {
        // httpClient must be built before the createClient calls below, which read it. The pool
        // keeps up to 10 idle connections for 5 minutes.
        httpClient = OkHttpClient.Builder()
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .addInterceptor(RequestInterceptor())
            .build()

        remoteConfigClient = createClient("$server/remote-config")
        requestAdsClient = createClient("$server/request-ads")
        eventsClient = createClient("$server/events")
    }

    /**
     * Ids 1, 2 and 3 map to the remote-config, request-ads and events clients; every other id
     * throws.
     */
    fun selectClient(operationId: Int): ApolloClient {
        return when (operationId) {
            // 0 stands for no operation
            0 -> throw NullPointerException()
            1 -> remoteConfigClient
            2 -> requestAdsClient
            3 -> eventsClient
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Exposing the error body lets an ApolloHttpException carry the server's error payload.
     */
    fun createClient(url: String): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(url)
            .okHttpClient(httpClient)
            .httpExposeErrorBody(true)
            .build()
    }

    suspend fun executeWithRetry(op: ApolloCall<out Operation.Data>): AdropResponse {
        // A missing appKey sends an empty Authorization header.
        val token = AdropSdk.holder.getInstance().session.appKey ?: ""
        op.addHttpHeader("Authorization", token)
        var attempt = 0

        return try {
            // retry(2) calls the predicate at most twice, so attempt indexes 0 then 1. The waits
            // are 1000 ms then 2000 ms, for at most three tries. The predicate accepts every
            // exception, so a 401 is retried too.
            val response = op.toFlow()
                .retry(retryDelays.size.toLong()) {
                    // wait before the next attempt
                    delay(retryDelays[attempt++])
                    true
                }
                .single()
            AdropResponse(response = response)
        } catch (e: ApolloNetworkException) {
            AdropResponse(errorCode = AdropErrorCode.ERROR_CODE_NETWORK)
        } catch (e: ApolloHttpException) {
            // Only 401 gets its own code. Every other status, like network and unexpected
            // failures, becomes ERROR_CODE_NETWORK.
            AdropResponse(errorCode = when (e.statusCode) {
                401 -> AdropErrorCode.ERROR_CODE_ACCOUNT_USAGE_LIMIT_EXCEEDED
                else -> AdropErrorCode.ERROR_CODE_NETWORK
            })
        } catch (e: Exception) {
            AdropResponse(errorCode = AdropErrorCode.ERROR_CODE_NETWORK)
        }
    }
}
