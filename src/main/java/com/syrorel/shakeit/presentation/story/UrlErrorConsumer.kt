/*
 * Accepts any error and discards it, so URL loading failures have no effect.
 */
package com.syrorel.shakeit.presentation.story

import io.reactivex.functions.Consumer

object UrlErrorConsumer : Consumer<Any?> {
  override fun accept(error: Any?) = Unit
}
