/*
 * Routes a view click by kind. Kind 8 treats target as the mission service and opens the ringing
 * alarm's mission screen. Kinds 10 to 12 treat target as a no-argument function and call it. Any
 * other kind ignores the click.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.syrorel.shakeit.v7.presentation.mission.MissionIntentFactory
import com.syrorel.shakeit.v7.presentation.mission.MissionService

/**
 * The app's click listeners that the optimizer merged into one class, chosen by [kind]. Kind 8:
 * the ringing alarm's overlay (MissionService's view) opens the mission screen of the alarm that
 * rings. Kinds 10, 11 and 12: the Adrop popup's close, hide-for-today and call-to-action buttons
 * run their action.
 */
class ClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            8 -> {
                val service = target as MissionService
                // With no mission current, the click does nothing.
                val alarmInfo = MissionService.currentMission ?: return
                // NEW_TASK is required because the activity is started from a service context.
                service.startActivity(
                    MissionIntentFactory.createIntent(service, alarmInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            10, 11, 12 -> (target as () -> Unit).invoke()
        }
    }
}
