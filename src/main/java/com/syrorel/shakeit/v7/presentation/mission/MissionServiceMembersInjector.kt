/*
 * Implemented by the service component, which receives each MissionService and sets its fields.
 */
package com.syrorel.shakeit.v7.presentation.mission

/** What the app's service component does for MissionService: fills its injected fields. */
interface MissionServiceMembersInjector {
    fun injectMissionService(service: MissionService)
}
