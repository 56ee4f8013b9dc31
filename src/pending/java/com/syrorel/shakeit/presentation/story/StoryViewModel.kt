/*
 * Exposes two lazily started RxJava streams as LiveData: a story list from the story repository
 * and a URL from the ad preloader. Each stream is registered through BaseViewModel's autoDispose,
 * then subscribed with a success consumer that writes into the LiveData and an error consumer.
 * Nothing is requested until a property is first read.
 */
package com.syrorel.shakeit.presentation.story

import androidx.lifecycle.MutableLiveData

import app.core.shared.data.ads.remote.AdPreloader
import app.core.shared.data.ads.remote.UrlMapper
import app.core.shared.data.story.Story
import app.core.shared.data.story.StoryDataSource

import com.syrorel.shakeit.presentation.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class StoryViewModel(
  private val storyRepository: StoryDataSource,
  private val urlRepository: AdPreloader
) : BaseViewModel() {

  val completionEvent = MutableLiveData<Unit>()

  // Stories are only loaded when the device locale is Korean
  private val isKorean = Locale.getDefault().language == Locale.KOREAN.language
    || Locale.getDefault().displayLanguage == Locale.KOREAN.displayLanguage
    || Locale.getDefault().language == Locale.KOREA.language
    || Locale.getDefault().displayLanguage == Locale.KOREA.displayLanguage

  /**
   * When the locale check fails, no request is made and the returned LiveData gets no stories.
   */
  val stories by lazy {
    MutableLiveData<List<Story>>().also { liveData ->
      if (isKorean) {
        autoDispose(
          storyRepository
            .getStories()
            .l(AndroidSchedulers.mainThread())
        ).o(StoriesSuccessConsumer(liveData), StoriesErrorConsumer)
      }
    }
  }

  /**
   * Subscribed whatever the locale; errors go to UrlErrorConsumer, which ignores them.
   */
  val qurekaUrl by lazy {
    MutableLiveData<String>().also { liveData ->
      autoDispose(
        urlRepository
          .getSingleSuccessUrl()
          .f()
          .k(UrlMapper(urlRepository))
          .q(Schedulers.b)
          .l(AndroidSchedulers.mainThread())
      ).o(UrlSuccessConsumer(liveData), UrlErrorConsumer)
    }
  }
}
