/*
 * Casts each received error to Throwable, which throws for any other value, and hands it to
 * Timber.
 */
package com.syrorel.shakeit.presentation.story

import io.reactivex.functions.Consumer

import timber.log.Timber

object StoriesErrorConsumer : Consumer<Any?> {
  override fun accept(error: Any?) = Timber.b(error as Throwable)
}
