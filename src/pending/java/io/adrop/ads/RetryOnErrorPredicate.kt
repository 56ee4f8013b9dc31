/*
 * Decides whether a failed request should be retried. It waits the next delay from the client's
 * retryDelays list, advances the shared attempt counter and returns true, until the list is used
 * up.
 */
package io.adrop.ads

import ad.banner.AdropApiClient

import com.apollographql.apollo3.exception.ApolloHttpException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class RetryOnErrorPredicate(
  private val attempts: Ref.IntRef,
  private val policy: AdropApiClient,
) {
  suspend operator fun invoke(throwable: Throwable): Boolean {
    var statusCode: Int? = null
    var outcome: Boolean = false
    var delayMillis: Long = 0L
    // A throwable that is not an HTTP error gives a null status and is retried like any other
    // non-401 failure.
    statusCode = (throwable as? ApolloHttpException)?.statusCode
    // Unauthorized responses are never retried.
    if (statusCode != 401 && this.attempts.element < this.policy.retryDelays.size) {
      // The attempt count indexes the delay list: with delays [500, 1000], attempts 0 and 1 wait
      // 500 ms and 1000 ms, and attempt 2 returns false.
      delayMillis = this.policy.retryDelays[this.attempts.element].toLong()
      this.policy.logger.d("retrying request in ${delayMillis}ms.")
      delay(delayMillis)
      this.attempts.element = this.attempts.element + 1
      outcome = true
    } else {
      outcome = false
    }

    return outcome
  }
}
