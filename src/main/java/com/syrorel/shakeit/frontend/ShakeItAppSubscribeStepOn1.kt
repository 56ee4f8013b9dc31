/*
 * Starts the step counter service whenever step counting is switched on and activity recognition
 * is permitted. Permission state feeds a flatMapLatest that follows the activation flow only while
 * permission is granted and otherwise emits false. The collector acts only on true values. Errors
 * from the flows are logged and end the collection.
 */
package com.syrorel.shakeit.frontend

import android.Manifest
import android.os.Build
import com.syrorel.shakeit.core.consent.SourceFlow
import com.syrorel.shakeit.v7.presentation.step.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import logging.AdErrorLogger

class ShakeItAppSubscribeStepOn1(private val app: ShakeItApp) {
    suspend operator fun invoke(appScope: CoroutineScope) {
        try {
            // 현재 활성화 권한 가져옴
            val permissionGrantedFlow =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SourceFlow(
                        app.getPermissionStatusStreamUseCase
                            .target
                            .getPermissionStatusStream(Manifest.permission.ACTIVITY_RECOGNITION),
                        15
                    )
                } else {
                    // Before Android Q, activity recognition needs no runtime permission, so it is
                    // treated as granted.
                    flowOf(true)
                }
            permissionGrantedFlow
                .flatMapLatest { permissionGranted ->
                    if (permissionGranted == true) {
                        app.getStepOnStreamUseCase.repository.getActivationFlow()
                    } else {
                        flowOf(false)
                    }
                }.collectLatest { isOn ->
                    if (isOn == true) {
                        coil3.network.g_2.S(app)
                        // The inner catch keeps a failed service start from ending the outer
                        // collection.
                        try {
                            StepCounterService.startService(app, false)
                        } catch (e: Throwable) {
                            AdErrorLogger.errorThrowable(e)
                        }
                    }
                }
        } catch (e: Throwable) {
            AdErrorLogger.errorThrowable(e)
        }
    }
}
