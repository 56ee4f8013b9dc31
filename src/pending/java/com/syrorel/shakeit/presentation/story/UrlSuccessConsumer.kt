/*
 * Casts each received value to String and hands it to the wrapped LiveData; a non-String or null
 * value makes the cast throw.
 */
package com.syrorel.shakeit.presentation.story

import androidx.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer

class UrlSuccessConsumer(private val liveData: MutableLiveData<String>) : Consumer<Any?> {
  override fun accept(url: Any?) = liveData.i(url as String)
}
