/*
 * Empty interface; MissionServiceBase casts its generated component to it.
 */
package com.syrorel.shakeit.v7.presentation.mission;

public interface MissionServiceComponent {
}
