package com.syrorel.shakeit.v7.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.SuccessResult

class ImageUtil(
    private val context: Context
) {

    // Loads the given resource id with Coil; returns null if loading fails
    // or the result is not a bitmap.
    suspend fun getBitmap(id: Int) : Bitmap? {
        try {
            // A new ImageLoader is built on every call; none is kept between calls.
            val loader = ImageLoader.Builder(context).build()
            val request = ImageRequest.Builder(context).data(id).build()

            // A failed load returns an ErrorResult, so this cast throws and the catch turns it
            // into null.
            val drawable = (loader.execute(request) as SuccessResult).image.asDrawable(context.resources)
            // A non-bitmap drawable, such as a vector, fails this cast and yields null.
            val bmp = (drawable as BitmapDrawable).bitmap
            return bmp
        } catch(e: Throwable) {

            return null
        }
    }

}
