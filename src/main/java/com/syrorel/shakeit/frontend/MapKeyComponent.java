/*
 * Serves Hilt at activity level by reporting which view-model classes have bindings and by
 * creating the builder for the view-model component that instantiates them. It pairs the
 * application component with the retained-component holder and passes both into every view-model
 * component builder it makes. The key set is a 39-entry string-keyed map wrapped so that callers
 * can query it by Class. Nothing is cached: each call to getViewModelKeys or
 * getViewModelComponentBuilder builds a new map or a new builder.
 */
package com.syrorel.shakeit.frontend;

import com.google.common.collect.ImmutableMap;

public final class MapKeyComponent implements com.taltevia.chat.ChatListener,
        com.syrorel.shakeit.openprotocol.OpenProtocolMarker,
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
        com.syrorel.shakeit.app.AppComponent, d9.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Source of the remote config repository. Together with the retained holder below, it is one
    // of the two inputs every view-model component builder receives.
    public final ApplicationComponent appComponent;
    public final SingletonProviderHolder retainedComponent;

    public MapKeyComponent(ApplicationComponent appComponent, SingletonProviderHolder parentComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = parentComponent;
    }

    // Returns a new PromotionStateProvider on each call, wrapping the application component's
    // remote config repository from binding 5.
    public final usecase.PromotionStateProvider remoteConfigUseCase() {
        return new usecase.PromotionStateProvider(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies) appComponent.remoteConfigRepository.get());
    }

    // Hilt's view-model keys (the class-keyed map below) and the builder of the view-model component
    // that makes them (HiltViewModelFactory's activity entry point).
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates to viewModelKeyMap, so each call allocates and fills a fresh 39-entry map.
        return viewModelKeyMap();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call makes a new builder and gives it the application and retained components
        // wrapped together in one d_2 object.
        return new viewmodel.ViewModelComponentBuilderImpl(
                new com.google.firebase.crashlytics.internal.settings.d_2(appComponent, retainedComponent));
    }

    // Class names of the view models that have bindings, each mapped to true.
    public final java.util.Map viewModelKeyMap() {
        // The expected size of 39 equals the number of put calls below, so the builder is sized
        // once and does not have to grow.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(39);
        // The one shared Boolean.TRUE is the value for every key.
        Boolean value = Boolean.TRUE;
        // Keys are binary class names held as strings. A class that is renamed or moved without
        // updating its string no longer matches, and a repeated key makes build() throw
        // IllegalArgumentException.
        ImmutableMap map = builder.put("com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdViewModel", value)
                .put("com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenViewModel", value)
                .put("com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel", value)
                .put("com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.drink.DrinkViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatAdViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.initialpopup.InitialPopupViewModel", value).put("com.syrorel.shakeit.app.AlarmUseCaseHost", value)
                .put("com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel", value).put("com.syrorel.shakeit.v8.feature.myday.MyDayViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.setting.SettingViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.shop.ShopViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.sleep.main.SleepAdViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListAdViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.sleep.main.SleepViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.step.StepViewModel", value)
                .put("com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel", value)
                .put("com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel", value).build();
        // LazyClassKeyMap turns a lookup by Class into a lookup by that class's name, so the
        // listed classes need not be loaded just to build the map. For example, asking for
        // SettingViewModel.class finds the key
        // com.syrorel.shakeit.v7.presentation.setting.SettingViewModel.
        return dagger.internal.LazyClassKeyMap.of(map);
    }
}
