/*
 * Converts the editor's Mission type into the domain Mission by matching each known subtype.
 */
package mapper

import com.syrorel.shakeit.v8.core.type.Mission
import com.syrorel.shakeit.domain.alarm.model.Mission as DomainMission

/** The alarm editor's mission choice as the alarm stores it. */
object MissionMapper {
    /**
     * Any other subtype throws IllegalArgumentException, with its wireName in the message.
     */
    @JvmStatic
    fun toDomain(mission: Mission): DomainMission = when (mission) {
        is Mission.Random -> DomainMission.Random
        is Mission.Shake -> DomainMission.Shake
        is Mission.Blow -> DomainMission.Blow
        is Mission.Touch -> DomainMission.Touch
        is Mission.OneTouch -> DomainMission.OneTouch
        else -> throw IllegalArgumentException("Unknown mission: ${mission.wireName}")
    }
}
