/*
 * Builds the My Day ad view from a layout resource and returns it as a plain, unattached Android
 * View.
 */
package com.syrorel.shakeit.v7.presentation.main.myday.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.syrorel.shakeit.R

internal object MyDayAdViewInflater : (Context) -> View {
    override fun invoke(context: Context): View {
        // Passing a null root with attachToRoot false returns the inflated view detached, so the
        // caller decides where to add it.
        return LayoutInflater
            .from(context)
            .inflate(
                /* resource = */ R.layout.layout_my_day_ad_view,
                /* root = */ null,
                /* attachToRoot = */ false
            )
    }
}
