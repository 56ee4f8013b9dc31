/*
 * Gives MissionService one of three values through UnitAction's invoke, working it out from the
 * service each time it is called.
 */
package com.syrorel.shakeit.v7.presentation.mission

import functions.UnitAction
import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.callbacks.ClickListener

// selector picks the value: 0 the window manager, 1 the inflated view, otherwise the audio permission state
class MissionLazyProvider(
    private val missionService: MissionService,
    private val selector: Int
) : UnitAction {

    /**
     * Nothing is cached, so selector 1 inflates a new view on every call.
     */
    override operator fun invoke(): Any? {
        return when (selector) {
            0 -> missionService.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            1 -> {
                // Inflated against the application context with no parent, so no root layout
                // params apply.
                LayoutInflater.from(missionService.applicationContext)
                    .inflate(
                        2131558500,
                        null,
                        false,
                    ).apply {
                        // The !! throws NullPointerException if the inflated layout lacks this id.
                        findViewById<View>(2131362389)!!.setOnClickListener(
                            ClickListener(missionService, 8)
                        )
                    }
            }
            else -> {
                // Boolean result returned as Any?.
                missionService.permissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO)
            }
        }
    }
}
