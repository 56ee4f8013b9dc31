/*
 * Draws a blow mission screen with Compose by calling the Composer directly. BlowMissionContent
 * resolves a BlowMissionViewModel from the LocalViewModelStoreOwner, then hands it, the ad info
 * and six callbacks to BlowMissionContentLambda inside ConsentUi.withConsent. ScreenContent wraps
 * MissionContentLambda in a CoreComponents.container. Each function opens a restart group and
 * checks its argument flags to decide whether to skip. It closes the group by registering a lambda
 * that calls it again with the same arguments and the flag value 1 added.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Composer as r_2
import androidx.lifecycle.q_2
import functions.BiCallback
import functions.Callback
import functions.UnitAction
import com.syrorel.shakeit.core.consent.ConsentUi
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel
import com.torrovan.core.ui.CoreComponents
import extras.CreationExtrasDefaults as EmptyCreationExtras
import viewmodels.ViewModelLoader as RuntimeSupport
import owners.ViewModelOwners as ViewModelOwnerLocal
import mission.BlowMissionContentLambda
import app.promotion.state.MissionCallbacks
import mission.MissionConfig
import app.promotion.state.MissionContentLambda
import mission.MissionMessage
import app.promotion.state.MissionModel
import mission.MissionStatus
import app.promotion.state.RemainCount

/**
 * The other version's blow-mission screen (c_2.a and c_2.b), as ComposeUiHelpers held it. Its root
 * is that version's blow activity content (blow/BlowMissionComposable, pending); the built
 * BlowMissionActivity shows BlowMissionScreen instead, so this copy waits here.
 */
abstract class BlowMissionContent {
    companion object {
        @JvmStatic
        fun BlowMissionContent(
            viewModel: BlowMissionViewModel?,
            adInfo: AdViewInfo,
            onClose: UnitAction,
            onChange: Callback,
            onFinish: UnitAction,
            onUpdate: BiCallback,
            onResult: Callback,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(-904003605)
            // A var, because the defaults block may replace the passed view model and the restart
            // lambda captures whatever it ends up holding.
            var model = viewModel
            // The body is skipped only when no argument has changed and the composer can skip.
            if (((changed or 2 or (if (composerImpl.changed(adInfo)) 32 else 16) or (if (composerImpl.changedInstance(onClose)) 256 else 128) or
                    (if (composerImpl.changedInstance(onChange)) 2048 else 1024) or (if (composerImpl.changedInstance(onFinish)) 16384 else 8192) or
                    (if (composerImpl.changedInstance(onUpdate)) 131072 else 65536) or (if (composerImpl.changedInstance(onResult)) 1048576 else 524288)) and 0x92493) ==
                599186 && composerImpl.skipping
            ) {
                // Reached when the masked flags equal 599186, the sum of each slot's "unchanged"
                // bit. With changed = 0 and all six arguments unchanged,
                // 2|16|128|1024|8192|65536|524288 gives exactly that. A changed adInfo sets 32
                // instead of 16, leaving 599170, so the body runs. The mask 0x92493 also keeps the
                // value 1, so a restarted call, which carries it, never skips here.
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // On a restarted call with valid defaults, the lookup below is skipped and model
                // stays the view model passed back by the restart lambda. The view model is
                // therefore fetched only on a first call or when defaults are invalid.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The view model is resolved from LocalViewModelStoreOwner. A missing owner is
                    // an error rather than a silent default.
                    val owner = ViewModelOwnerLocal.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // This factory and the owner go to RuntimeSupport.load; a result of another
                    // type fails the cast below with ClassCastException.
                    val scope = ConsentUi.viewModelFactory(owner, composerImpl)
                    // Only an owner of type q_2 supplies its own creation extras; any other owner
                    // gets EmptyCreationExtras.empty.
                    val extras = if (owner is q_2) owner.defaultViewModelCreationExtras else EmptyCreationExtras.empty
                    model = RuntimeSupport.load(BlowMissionViewModel::class, owner, scope, extras, composerImpl) as BlowMissionViewModel
                }
                composerImpl.endDefaults()
                // The content lambda captures the resolved model and every callback, keyed so the
                // composition keeps one instance across recompositions.
                ConsentUi.withConsent(
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        -469482448,
                        BlowMissionContentLambda(model, adInfo, onClose, onChange, onFinish, onUpdate, onResult, 0),
                        composerImpl,
                    ),
                    composerImpl,
                    6,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                // On recomposition the restart lambda re-invokes this function with the same
                // arguments and change flags.
                restartScope.d = { c: r_2, _: Int -> BlowMissionContent(model, adInfo, onClose, onChange, onFinish, onUpdate, onResult, c, changed or 1) }
            }
        }

        /**
         * Takes every value from the caller and resolves no view model, then wraps
         * MissionContentLambda in CoreComponents.container.
         */
        @JvmStatic
        fun ScreenContent(
            model: MissionModel,
            remainCount: RemainCount,
            status: MissionStatus,
            message: MissionMessage,
            config: MissionConfig,
            callbacks: MissionCallbacks,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.startRestartGroup(1622938611)
            // Skips only when the masked value is 74898, which is 2+16+128+1024+8192+65536. A
            // changed status sets 256 instead of 128, giving 74770, so the body runs. The mask
            // 0x12493 includes the value 1 too, so a restarted call does not skip.
            if (((changed or (if (composerImpl.changed(model)) 4 else 2) or (if (composerImpl.changed(remainCount)) 32 else 16) or
                    (if (composerImpl.changed(status)) 256 else 128) or (if (composerImpl.changed(message)) 2048 else 1024) or
                    (if (composerImpl.changed(config)) 16384 else 8192) or (if (composerImpl.changed(callbacks)) 131072 else 65536)) and 0x12493) ==
                74898 && composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                // MissionContentLambda takes its arguments as model, remainCount, config,
                // callbacks, status, message, an order that differs from this function's
                // parameters. The two lists must stay matched by position.
                CoreComponents.container(
                    d0_2.c,
                    null,
                    null,
                    null,
                    null,
                    0,
                    androidx.compose.material3.ColorSchemeValues.p(composerImpl.consume(androidx.compose.material3.ColorSchemeBridge.a)),
                    0L,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        -1555635224,
                        MissionContentLambda(model, remainCount, config, callbacks, status, message, 0),
                        composerImpl,
                    ),
                    composerImpl,
                    805306374,
                    446,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = { c: r_2, _: Int -> ScreenContent(model, remainCount, status, message, config, callbacks, c, changed or 1) }
            }
        }
    }
}
