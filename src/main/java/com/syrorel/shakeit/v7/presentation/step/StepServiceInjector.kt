/*
 * A single call passes a StepCounterService to the implementing component, which then fills in
 * that service's members.
 */
package com.syrorel.shakeit.v7.presentation.step

/**
 * Members injector of [StepCounterService]: the service component (frontend's
 * MissionServiceInjector implements it) sets the service's repository and notifier.
 */
interface StepServiceInjector {
    fun injectStepCounterService(service: StepCounterService)
}
