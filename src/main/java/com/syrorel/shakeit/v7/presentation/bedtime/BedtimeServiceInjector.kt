package com.syrorel.shakeit.v7.presentation.bedtime

/**
 * The app's service component as BedtimeService is handed it (frontend's MissionServiceInjector
 * implements it): the service reads its dependencies from the component's application graph.
 */
interface BedtimeServiceInjector
