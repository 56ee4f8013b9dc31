package resultReceiver

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListItemCalls
import com.syrorel.shakeit.v8.feature.sleeplist.main.Success

/** The sleep list's dream header (SleepListDreamCard) for lowered callers that pass the composer. */
fun RenderHeader(source: Success, holder: ActivityHolder, modifier: Modifier?, composer: Composer, changed: Int) =
    SleepListItemCalls.dream(source, holder, modifier, composer, changed)
