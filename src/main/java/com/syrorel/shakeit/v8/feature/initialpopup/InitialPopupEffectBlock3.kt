/*
 * Consumes the full screen intent popup once a navigation result arrives; a null result means none
 * yet, so nothing happens.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import popup.FullScreenIntentPermission

suspend fun InitialPopupEffectBlock3(pendingResult: UnitResult?, initialPopupViewModel: InitialPopupViewModel) {
    if (pendingResult == null) {
        return
    }
    initialPopupViewModel.performConsumePopup(FullScreenIntentPermission)
}
