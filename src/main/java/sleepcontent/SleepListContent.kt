package sleepcontent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.core.n_2
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListItemCalls
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateLoaded

/** The sleep list's night card (SleepListNightCard) for lowered callers that pass the composer. */
fun SleepListContent(state: SleepListStateLoaded, navigation: n_2<*>, modifier: Modifier?, composer: Composer, changed: Int) =
    SleepListItemCalls.night(state, navigation, modifier, composer, changed)
