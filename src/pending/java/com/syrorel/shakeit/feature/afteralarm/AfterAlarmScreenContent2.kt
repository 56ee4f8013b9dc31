/*
 * Renders the after-alarm screen as one scrolling, horizontally centered column, built from the
 * per-section UI states and shared callbacks held as constructor values. The content is drawn when
 * the instance is invoked as a composable with the scaffold's padding. Each optional section
 * appears only when its state's actual() returns non-null. MissionResultHeader and
 * AfterAlarmFooter are drawn on every call, and the sections keep a fixed top-to-bottom order.
 */
package com.syrorel.shakeit.feature.afteralarm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.core.admob.AfterAlarmBannerAdUiState
import com.syrorel.shakeit.core.admob.AfterAlarmNativeAdUiState
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmFooter
import com.syrorel.shakeit.feature.afteralarm.ui.AlarmInfoSection
import com.syrorel.shakeit.feature.afteralarm.ui.BannerAdSection
import com.syrorel.shakeit.feature.afteralarm.ui.ContentSection
import com.syrorel.shakeit.feature.afteralarm.ui.FooterSection
import com.syrorel.shakeit.feature.afteralarm.ui.MissionResultHeader
import com.syrorel.shakeit.feature.afteralarm.ui.MissionResultSection
import com.syrorel.shakeit.feature.afteralarm.ui.NativeAdSection
import com.syrorel.shakeit.feature.afteralarm.ui.WeatherSection

class AfterAlarmScreenContent2(
    val onClose: MissionResultUiState,
    val alarmInfoState: AfterAlarmAlarmInfoUiState,
    val missionState: AfterAlarmMissionResultUiState,
    val weatherState: AfterAlarmWeatherUiState,
    val bannerAdState: AfterAlarmBannerAdUiState,
    val nativeAdState: AfterAlarmNativeAdUiState,
    val contentState: AfterAlarmContentUiState,
    val footerState: AfterAlarmFooterUiState,
    val callbacks: AfterAlarmAlarmActions,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding is applied before verticalScroll, so insets stay outside the scroll
        // area. The inner 16.dp vertical padding comes after it and scrolls with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MissionResultHeader(onClose)

            // When actual() returns null, the section is skipped, and spacedBy adds no gap for a
            // child that is not emitted.
            alarmInfoState.actual()?.let { AlarmInfoSection(it) }
            missionState.actual()?.let { MissionResultSection(it, callbacks.onMissionResultAction) }
            weatherState.actual()?.let { WeatherSection(it, callbacks.onGenerateNewCalling) }
            // Only the two ad sections get a 16.dp horizontal inset here.
            bannerAdState.actual()?.let {
                BannerAdSection(it, modifier = Modifier.padding(horizontal = 16.dp))
            }
            nativeAdState.actual()?.let {
                NativeAdSection(it, modifier = Modifier.padding(horizontal = 16.dp))
            }
            contentState.actual()?.let { ContentSection(it, callbacks.onGenerateNewContent) }
            footerState.actual()?.let { FooterSection(it, callbacks.onConfirm) }

            // This footer depends on no state, so finishActivity stays reachable even when every
            // optional section is hidden.
            AfterAlarmFooter(callbacks.finishActivity)
        }
    }
}
