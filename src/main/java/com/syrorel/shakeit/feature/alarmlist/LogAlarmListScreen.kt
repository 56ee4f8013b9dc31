package com.syrorel.shakeit.feature.alarmlist

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

/**
 * 알람 목록 화면에 대한 스크린 뷰를 로그로 기록함
 *
 * @param analyticsClient 애널리틱스 클라이언트 인터페이스
 */
internal fun logAlarmListScreen(analyticsClient: AnalyticsClient) {
    (analyticsClient as ShakeItAnalyticsClient).logScreenView(ScreenName.AlarmList.value)
}
