/*
 * Receives the loaded stories and hands them, cast to a story list, to the LiveData given at
 * construction.
 */
package com.syrorel.shakeit.presentation.story

import androidx.lifecycle.MutableLiveData

import app.core.shared.data.story.Story

import io.reactivex.functions.Consumer

class StoriesSuccessConsumer(
  private val liveData: MutableLiveData<List<Story>>
) : Consumer<Any?> {
  /**
   * The cast checks only that the value is a List, not its element types, and a null value makes
   * the cast throw.
   */
  @Suppress("UNCHECKED_CAST")
  override fun accept(stories: Any?) {
    liveData.i(stories as List<Story>)
  }
}
