/*
 * Consumes the force update popup once a navigation result arrives; a null result means none yet,
 * so nothing happens.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import popup.ForceUpdate

suspend fun InitialPopupEffectBlock4(pendingResult: UnitResult?, initialPopupViewModel: InitialPopupViewModel) {
    if (pendingResult == null) {
        return
    }
    initialPopupViewModel.performConsumePopup(ForceUpdate)
}
