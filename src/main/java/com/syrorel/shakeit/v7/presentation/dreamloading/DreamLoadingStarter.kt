/*
 * Launches DreamLoadingActivity with the chosen date and suspends until it finishes, then turns
 * its activity result into a Boolean.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.github.skgmn.startactivityx.startActivityForResult
import kotlinx.datetime.LocalDate

class DreamLoadingStarter {

    /**
     * 꿈 해석 화면을 띄우고 그 결과가 성공인지 반환한다.
     */
    suspend fun start(activity: Activity, date: LocalDate): Boolean {
        val intent = Intent(activity, DreamLoadingActivity::class.java)
            .putExtra("EXTRA_DATE", date)

        // The caller must be a ComponentActivity for this cast to succeed.
        val result = (activity as ComponentActivity).startActivityForResult(intent)
        // Only RESULT_OK counts as success; RESULT_CANCELED or any other code yields false.
        return result.resultCode == Activity.RESULT_OK
    }
}
