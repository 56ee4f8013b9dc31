package app.alarm

import android.net.Uri
import com.syrorel.shakeit.data.alarm.local.model.PersistedMission
import java.util.LinkedHashSet

/**
 * 알람 설정 값을 담는 record 객체
 *
 * @property id 알람 식별자
 * @property hour 알람 시각(시)
 * @property min 알람 시각(분)
 * @property dayOfWeek 설정된 요일 집합
 * @property title 사용자가 붙인 알람 이름. 없으면 null 이다.
 * @property mission 알람 해제 미션 설정
 * @property level 단계 값
 * @property on 알람 활성화 여부
 * @property alarmToneOn 알람음 사용 여부
 * @property vibrationOn 진동 사용 여부
 * @property alarmToneUri 선택한 알람 음원 Uri
 * @property alarmToneVolumePercent 알람 음량 퍼센트
 * @property homeButtonProtectOn 홈 버튼 보호 사용 여부
 * @property morningCall 모닝콜 설정 여부
 */
data class AlarmRecord(
    @JvmField val id: Int,
    @JvmField val hour: Int,
    @JvmField val min: Int,
    @JvmField val dayOfWeek: LinkedHashSet<*>,
    @JvmField val title: String?,
    @JvmField val mission: PersistedMission,
    @JvmField val level: Int,
    @JvmField val on: Boolean,
    @JvmField val alarmToneOn: Boolean,
    @JvmField val vibrationOn: Boolean,
    @JvmField val alarmToneUri: Uri,
    @JvmField val alarmToneVolumePercent: Int,
    @JvmField val homeButtonProtectOn: Boolean,
    @JvmField val morningCall: Boolean,
)
