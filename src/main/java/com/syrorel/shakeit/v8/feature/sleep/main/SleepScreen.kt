/*
 * Builds the sleep feature screen in Compose. SleepScreen collects the view model's state streams
 * and the ad view model's load state with lifecycle awareness, turns the ad state into a banner
 * option, and passes everything to the stateless SleepContent together with a remembered actions
 * object. SleepContent lays out one scrollable column under a scaffold with the sleep top bar. Two
 * launched effects react to view model streams: one hands permission triggers to a permission
 * launcher, the other calls trackSleepInit.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import ads.BannerAd
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import designsystem.AppCard as SectionCard
import coil3.network.b
import com.facebook.imagepipeline.nativecode.d
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.loadBannerAd
import com.syrorel.shakeit.core.admob.AdLoadState
import app.trigger.PermissionTrigger
import kotlinx.coroutines.flow.StateFlow
import com.kizitonwose.calendar.compose.yearcalendar.h
import com.torrovan.core.ui.ScaffoldLayout as AppScaffold
import com.torrovan.core.ui.verticalScrollbar
import consent.LocalConsentDependent as LocalConsentState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenActions as SleepActions
import app.ui.DialogResultHandler

@Composable
fun SleepScreen(
    viewModel: SleepViewModel = hiltViewModel(),
    loadingViewModel: SleepAdViewModel = hiltViewModel(),
    dialogHandler: DialogResultHandler
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so while
    // the screen is in the background these values keep their last emitted state.
    val calendarState by (viewModel.sleepOnUiStateStream as StateFlow<CalendarUiState>).collectAsStateWithLifecycle()
    val hoursState by (viewModel.sleepDurationUiStateStream as StateFlow<HoursResultState>).collectAsStateWithLifecycle()
    val sleepOff by viewModel.monthlySleepUiStateStream.collectAsStateWithLifecycle()
    val sleepTime by viewModel.sleepTimeUiStateStream.collectAsStateWithLifecycle()
    val sleepList by (viewModel.sleepOnFlow as StateFlow<BooleanSleepState>).collectAsStateWithLifecycle()
    val isMp3Exist by viewModel.dreamUiStateStream.collectAsStateWithLifecycle()

    val adState by loadingViewModel.adState.collectAsStateWithLifecycle()

    // The banner is read through the consent composition local with the current ad load state and
    // a medium rectangle size; being a delegated State, a new banner option recomposes the screen.
    val banner by LocalConsentState.current.loadBannerAd(
        adState as AdLoadState,
        AdSize.MEDIUM_RECTANGLE
    )

    val activity = LocalActivity.current

    SleepContent(
        calendarState,
        hoursState,
        sleepOff,
        sleepTime,
        sleepList,
        isMp3Exist,
        banner,
        remember(dialogHandler, viewModel, activity) {
            // Keyed on all three inputs, the actions object is rebuilt only when the handler, view
            // model or activity changes, so SleepContent receives the same instance across
            // ordinary recompositions.
            SleepActions(dialogHandler, viewModel, activity)
        }
    )

    // The result callback is empty: a granted permission reaches the view model through its
    // permission stream.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // The State object itself is kept, not its delegated value, because handlePermissionTrigger
    // takes the State; the effect below restarts whenever a new, unequal trigger value arrives,
    // and an equal one does not relaunch it.
    val event = (viewModel.dateStateHolder as StateFlow<PermissionTrigger?>).collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(event.value) {
        handlePermissionTrigger(event, launcher, context, viewModel)
    }

    // This is a plain Flow rather than a StateFlow, so it needs an explicit initial value before
    // its first emission.
    val showMessage = (viewModel.sleepDurationFlow as kotlinx.coroutines.flow.Flow<Boolean?>).collectAsStateWithLifecycle(initialValue = null)
    LaunchedEffect(showMessage.value) {
        // The flow starts as null; once tracking is known to be on or off the sleep init work
        // follows it, and the effect reruns only when the value changes.
        trackSleepInit(showMessage, context)
    }
}

@Composable
fun SleepContent(
    calendarState: CalendarUiState,
    hoursState: HoursResultState,
    sleepOff: Any?,
    sleepTime: Any?,
    sleepList: BooleanSleepState,
    isMp3Exist: Any?,
    banner: BannerAdOption,
    sleepActions: SleepActions
) {
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SleepTopBar(sleepActions) },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // Scaffold padding comes first so content sits clear of the top bar; the scrollbar and
        // verticalScroll share one ScrollState, and the inner padding after verticalScroll lies
        // inside the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            h(calendarState, sleepActions.calendarActions)
            SectionCard(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                SleepTimeContent(hoursState, sleepActions, sleepOff, sleepTime)
            }
            d(sleepList)
            // The dream card is shown only while dreams can be interpreted.
            if (isMp3Exist is TodayDreamUiState) {
                b(sleepActions.activityHolder)
            }
            // The banner is added at the end of the column only when asSome yields a non-null ad.
            val ad = banner.asSome()
            if (ad != null) {
                BannerAd(ad)
            }
        }
    }
}
