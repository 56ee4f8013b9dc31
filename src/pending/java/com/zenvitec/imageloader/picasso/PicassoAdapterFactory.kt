/*
 * Builds ImageLoaderAdapter instances backed by a Picasso instance. The no-argument create uses a
 * Config from an empty imageLoaderConfig block. The Config variant checks its inputs, then builds
 * the client, downloader, cache, executor, stats and dispatcher around the application context. It
 * hands the resulting Picasso to the third create, which only wraps it together with the config in
 * a PicassoAdapter.
 */
package com.zenvitec.imageloader.picasso

import android.content.Context

import c.q.b.i
import c.q.b.o
import c.q.b.q_2
import c.q.b.s_2

import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.ImageLoaderAdapterFactory
import com.zenvitec.imageloader.imageLoaderConfig
import com.squareup.picasso.Picasso

import java.util.concurrent.TimeUnit

import z.c_2
import z.x_2

class PicassoAdapterFactory(private val context: Context?) : ImageLoaderAdapterFactory {

  override fun create(): ImageLoaderAdapter {
    return create(imageLoaderConfig { })
  }

  /**
   * Throws IllegalArgumentException when the factory holds a null context or the config has no
   * bitmapConfig; nothing is built until both checks pass.
   */
  override fun create(config: Config): ImageLoaderAdapter {
    if (context == null) {
      throw IllegalArgumentException("Context must not be null.")
    }
    // Using the application context keeps the long-lived Picasso from holding on to an Activity.
    val contextToUse = context.applicationContext

    val bitmapConfig = config.bitmapConfig
    if (bitmapConfig == null) {
      throw IllegalArgumentException("Bitmap config must not be null.")
    }

    val builder = x_2.b()
    // Both timeout limits from config are passed in milliseconds, so a limit of 15000 means 15
    // seconds.
    builder.c(config.timeoutConfig.connectTimeoutLimit.toLong(), TimeUnit.MILLISECONDS)
    builder.d(config.timeoutConfig.readTimeoutLimit.toLong(), TimeUnit.MILLISECONDS)
    // Disk cache for the HTTP client; the second field is cleared alongside it
    builder.j = c_2(config.cacheConfig.cacheDirectory, config.cacheConfig.maxCacheSize)
    builder.k = null

    val client = x_2(builder)
    val downloader = q_2(client)
    val cache = o(contextToUse)
    val executorService = s_2()
    val requestTransformer = Picasso.d.a
    // The same cache object goes to stats, the dispatcher and Picasso, so all three share one
    // cache.
    val stats = c.q.b.x_2(cache)
    val dispatcher = i(contextToUse, executorService, Picasso.p, downloader, cache, stats)

    val picasso = Picasso(contextToUse, dispatcher, cache, null, requestTransformer, null, stats, bitmapConfig, false, false)

    return create(picasso, config)
  }

  /**
   * Public so callers can supply a Picasso of their own; config is passed to the adapter
   * unchanged.
   */
  fun create(picasso: Picasso, config: Config): ImageLoaderAdapter {
    return PicassoAdapter(picasso, config)
  }
}
