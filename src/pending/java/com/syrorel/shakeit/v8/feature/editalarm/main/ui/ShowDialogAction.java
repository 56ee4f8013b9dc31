/*
 * Opens a confirmation dialog through the app navigator. Kind 0 goes to the exit-confirm route and
 * any other kind to the delete-confirm route, each with a DispatchingLambda built with a different
 * number.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda;
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder;

import functions.UnitAction;

import kotlin.Unit;

public final class ShowDialogAction implements UnitAction {
    /**
     * appState.navigator is read through this holder only when invoke runs, so the action uses
     * whatever navigator the holder points to at that moment.
     */
    public final NavigatorHolder controller;
    public final int kind;

    public ShowDialogAction(NavigatorHolder controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // 나가기 확인 다이얼로그 표시
                controller.appState.navigator.navigate(
                        "edit_alarm/exit_confirm_dialog",
                        new DispatchingLambda(13)
                );
                break;
            default:
                // 삭제 확인 다이얼로그 표시
                controller.appState.navigator.navigate(
                        "edit_alarm/delete_confirm_dialog",
                        new DispatchingLambda(14)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
