/*
 * Implements a two-argument handler for a status code and an optional message. Each invocation
 * throws NullPointerException, so the caller gets an exception instead of a callback.
 */
package io.adrop.ads

import adsource.AdSource

import creative.AdResult

import io.adrop.ads.model.AdropErrorCode

class ErrorReportingAction(
  private val source: AdSource,
  private val errorCode: AdropErrorCode?,
  private val callback: (AdResult?, AdropErrorCode?) -> Unit
) : (Int, String?) -> Unit {
  override fun invoke(statusCode: Int, errorMessage: String?) {
    throw NullPointerException()
  }
}
