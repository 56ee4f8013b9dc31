/*
 * Acts as a no-argument action on the edit-alarm listener. Kind 0 forwards a save click, and any
 * other kind requests an alarm-tone pick by writing a SelectAlarmToneTrigger into the view model's
 * pendingNavigation state flow.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import android.net.Uri;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmViewModel;

import functions.UnitAction;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.trigger.SelectAlarmToneTrigger;

public final class UriUpdateAction implements UnitAction {
        public final Object owner;
        public final int kind;

        public UriUpdateAction(Object owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
            switch (kind) {
                case 0:
                    // 저장 버튼 클릭 처리
                    ((EditAlarmUiActionListener) owner).onSaveClick();
                    break;
                default:
                    // 알람음 선택 요청 전달 (현재 URI와 설정값)
                    EditAlarmViewModel viewModel = ((EditAlarmUiActionListener) owner).viewModel;
                    MutableStateFlow navigation = viewModel.pendingNavigation;
                    // The trigger captures the tone Uri and vibration setting as they are at click
                    // time; a null vibration value throws NullPointerException when unboxed.
                    SelectAlarmToneTrigger selectAlarmToneTrigger = new SelectAlarmToneTrigger((Uri) viewModel.toneSetting.getValue(), ((Number) viewModel.vibrationSetting.getValue()).intValue());
                    navigation.getClass();
                    // setValue replaces any value already waiting in pendingNavigation.
                    navigation.setValue(selectAlarmToneTrigger);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
