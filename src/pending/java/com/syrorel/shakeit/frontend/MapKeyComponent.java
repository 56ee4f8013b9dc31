package com.syrorel.shakeit.frontend;

import com.google.common.collect.ImmutableMap;

public final class MapKeyComponent implements com.taltevia.chat.ChatListener,
        com.syrorel.shakeit.openprotocol.OpenProtocolListener,
        com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectListener,
        com.syrorel.shakeit.v7.presentation.bedtime.BedtimeListener,
        com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputListener,
        com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingListener,
        com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultListener,
        com.syrorel.shakeit.v7.presentation.drink.DrinkListener,
        com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputListener,
        com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputListener,
        com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryListener,
        com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionListener,
        com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionListener,
        com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionListener,
        com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionListener,
        com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingListener,
        com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionListener,
        com.syrorel.shakeit.v7.presentation.setting.SettingListener,
        com.syrorel.shakeit.v7.presentation.shop.ShopListener,
        com.syrorel.shakeit.v7.presentation.step.StepListener,
        com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryListener,
        com.syrorel.shakeit.app.AppListener, d9.a_2, d9.f_2, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent appComponent;
    public final SingletonProviderHolder parentComponent;

    public MapKeyComponent(ApplicationComponent appComponent, SingletonProviderHolder parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    // A new PromotionStateProvider is built on every call. Only the repository it wraps comes from
    // the application component.
    public final usecase.PromotionStateProvider remoteConfigUseCase() {
        return new usecase.PromotionStateProvider(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepository) appComponent.remoteConfigRepository.get());
    }

    // Class names of the view models that have bindings, each mapped to true.
    public final dagger.internal.b_2 b() {
        // The expected size matches the 39 entries below, so the builder should not need to grow
        // while it is filled.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(39);
        // One shared value is used for every entry, because only the presence of a key matters.
        Boolean value = Boolean.TRUE;
        // Keys are fully qualified class names written as strings. Renaming or moving a listed
        // class leaves a key that no longer matches, and the compiler will not report it.
        ImmutableMap map = builder.put("com.syrorel.shakeit.feature.afteralarm.d", value)
                .put("com.syrorel.shakeit.feature.afteralarm.c0", value)
                .put("com.syrorel.shakeit.feature.alarmlist.presentation.j", value)
                .put("com.syrorel.shakeit.feature.alarmlist.presentation.t", value)
                .put("com.syrorel.shakeit.v7.presentation.alarmtoneselect.g", value)
                .put("com.syrorel.shakeit.v8.feature.appexit.b", value)
                .put("com.syrorel.shakeit.v7.presentation.bedtime.j", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.blow.o", value)
                .put("com.syrorel.shakeit.v8.feature.diarylist.main.g", value)
                .put("com.syrorel.shakeit.v7.presentation.dreaminput.e", value)
                .put("com.syrorel.shakeit.v7.presentation.dreamloading.g", value)
                .put("com.syrorel.shakeit.v7.presentation.dreamresult.e", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.input.e", value)
                .put("com.syrorel.shakeit.v7.presentation.drinksummary.c", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.unitinput.e", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.g", value)
                .put("com.syrorel.shakeit.v8.feature.editalarm.main.A", value)
                .put("com.syrorel.shakeit.v8.feature.editdiary.main.l", value)
                .put("com.syrorel.shakeit.v8.feature.enterchat.main.c", value)
                .put("com.syrorel.shakeit.v8.feature.enterchat.main.i", value)
                .put("com.syrorel.shakeit.v8.feature.initialpopup.d", value).put("com.syrorel.shakeit.v8.app.g", value)
                .put("com.syrorel.shakeit.v8.feature.myday.m", value).put("com.syrorel.shakeit.v8.feature.myday.v", value)
                .put("com.syrorel.shakeit.v7.presentation.notificationsetting.f", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.onetouch.d", value)
                .put("com.syrorel.shakeit.v8.feature.editalarm.selectmission.g", value)
                .put("com.syrorel.shakeit.v7.presentation.selectpayoption.g", value)
                .put("com.syrorel.shakeit.v7.presentation.setting.g", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.shake.j", value)
                .put("com.syrorel.shakeit.v7.presentation.shop.n", value)
                .put("com.syrorel.shakeit.v8.feature.sleep.main.k", value)
                .put("com.syrorel.shakeit.v8.feature.sleeplist.main.m", value)
                .put("com.syrorel.shakeit.v8.feature.sleeplist.main.v", value)
                .put("com.syrorel.shakeit.v8.feature.sleep.main.K", value)
                .put("com.syrorel.shakeit.v7.presentation.stepsummary.c", value)
                .put("com.syrorel.shakeit.v7.presentation.step.j", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.touch.g", value)
                .put("com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.h", value).a();
        // The finished map is wrapped once per call, so every caller gets its own wrapper around
        // an immutable map.
        return new dagger.internal.b_2(map);
    }
}
