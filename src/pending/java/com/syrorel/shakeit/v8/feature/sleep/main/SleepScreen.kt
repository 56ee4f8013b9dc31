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
import card.SectionCard
import coil3.network.b
import com.facebook.imagepipeline.nativecode.d
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.rememberBannerAd
import com.kizitonwose.calendar.compose.yearcalendar.h
import com.torrovan.core.ui.ScaffoldLayout as AppScaffold
import com.torrovan.core.ui.verticalScrollbar
import consent.LocalConsentState
import app.ui.DialogResultHandler

@Composable
fun SleepScreen(
    viewModel: SleepViewModel = hiltViewModel(),
    loadingViewModel: LoadingState = hiltViewModel(),
    dialogHandler: DialogResultHandler
) {
    val calendarState by viewModel.calendarState.collectAsStateWithLifecycle()
    val hoursState by viewModel.hoursState.collectAsStateWithLifecycle()
    val sleepOff by viewModel.sleepOff.collectAsStateWithLifecycle()
    val sleepTime by viewModel.sleepTime.collectAsStateWithLifecycle()
    val sleepList by viewModel.sleepList.collectAsStateWithLifecycle()
    val isMp3Exist by viewModel.isMp3Exist.collectAsStateWithLifecycle()

    val adState by loadingViewModel.adState.collectAsStateWithLifecycle()

    val banner by rememberBannerAd(
        LocalConsentState.current,
        adState,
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
            SleepActions(dialogHandler, viewModel, activity)
        }
    )

    // The result callback is empty; the launcher exists only so the view model can start
    // activities from events.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val event by viewModel.event.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the event, so the handler runs once per distinct event value; an identical event
    // emitted twice in a row does not rerun it.
    LaunchedEffect(event) {
        viewModel.handleEvent(event, context, launcher)
    }

    val showMessage by viewModel.showMessage.collectAsStateWithLifecycle(initialValue = null)
    LaunchedEffect(showMessage) {
        // The flow starts as null and only a true value shows the notice; false or null does
        // nothing, and the effect reruns only when the value changes.
        if (showMessage == true) {
            showSleepNotice(context)
        }
    }
}

@Composable
fun SleepContent(
    calendarState: CalendarUiState,
    hoursState: HoursUiState,
    sleepOff: SleepOffState,
    sleepTime: SleepTimeState,
    sleepList: BooleanSleepState,
    isMp3Exist: Mp3State,
    banner: BannerAdOption,
    sleepActions: SleepActions
) {
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SleepTopBar(sleepActions) },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // The scrollbar modifier comes before verticalScroll and both share one scroll state, so
        // the bar tracks the same offset the column scrolls by.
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
            // The mp3 section is shown only when the file is reported missing.
            if (isMp3Exist is Mp3Missing) {
                b(sleepActions.mp3Actions)
            }
            // No banner is drawn until an ad is available.
            val ad = banner.currentAd()
            if (ad != null) {
                BannerAd(ad)
            }
        }
    }
}
