package com.taltevia.chat;

import androidx.activity.p_2;

import base.BaseActivity;
import contextaware.OnContextListener;
import feedback.TouchFeedback;
import notification.Notifier;
import reminder.BedtimeReminder;

import com.syrorel.shakeit.alarm.runtime.AlarmRuntime;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;
import com.syrorel.shakeit.openprotocol.OpenIntentActivity;
import com.syrorel.shakeit.openprotocol.OpenProtocolComponent;
import com.syrorel.shakeit.v7.data.repository.ChatRepository;
import com.syrorel.shakeit.v7.media.TonePlayer;
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity;
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivityInjector;
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivity;
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivityInjector;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivityInjector;
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivity;
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivityInjector;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivityInjector;
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity;
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivityInjector;
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivity;
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivityInjector;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputActivity;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputActivityInjector;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivity;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivityInjector;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivityInjector;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivityInjector;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivity;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivityInjector;
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity;
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivityInjector;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivityInjector;
import com.syrorel.shakeit.v7.presentation.step.StepActivity;
import com.syrorel.shakeit.v7.presentation.step.StepActivityInjector;
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity;
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivityInjector;
import com.syrorel.shakeit.v7.system.power.PowerStateHelper;
import com.syrorel.shakeit.util.AlarmToneHelper;
import com.syrorel.shakeit.util.ContextHolder;
import com.syrorel.shakeit.util.ResourceBitmapLoader;

/**
 * Injects the dependencies of the activity selected by caseIndex once, when its context becomes available.
 */
public final class ActivityInjector implements OnContextListener {
    /**
     * The activity being injected; each case casts it to one concrete type, so it must match
     * caseIndex or a ClassCastException is thrown.
     */
    public final BaseActivity target;
    /**
     * Selects the activity type: 0 to 16 map to the listed cases, and any other value falls
     * through to the StepSummaryActivity branch.
     */
    public final int caseIndex;

    public ActivityInjector(BaseActivity target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Runs on every context-available callback, so each branch checks and sets the activity's
     * injected flag to make injection happen at most once per instance.
     */
    @Override
    public final void onContextAvailable(p_2 source) {
        // Every branch follows the same order: cast, check the flag, set the flag, then assign
        // fields. The flag is set before the providers are called, so if a provider throws, a
        // later callback will not retry.
        switch (caseIndex) {
            case 0:
                {
                    ChatActivity activity = (ChatActivity) target;
                    // A second callback for the same activity returns here, which keeps the first
                    // set of dependencies in place.
                    if (activity.injected) return;
                    activity.injected = true;
                    // The generated component is cast twice; the component returned by the
                    // activity must be both the per-activity injector type and a MapKeyComponent.
                    activity.chatRepository = (ChatRepository) ((MapKeyComponent) (ChatActivityInjector) activity.generatedComponent()).appComponent.chatRepositoryProvider.get();
                    return;
                }
            case 1:
                {
                    OpenIntentActivity activity = (OpenIntentActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    // A new SaveAlarmUseCase is built on each injection, while the AlarmRuntime
                    // inside it comes from the application component's provider.
                    activity.saveAlarmUseCase = new SaveAlarmUseCase(
                            (AlarmRuntime) ((MapKeyComponent) ((OpenProtocolComponent) activity.generatedComponent())).appComponent.alarmRuntimeProvider.get());
                    return;
                }
            case 2:
                {
                    AlarmToneSelectActivity activity = (AlarmToneSelectActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    // The application component is read once and reused for every field below, so
                    // all of them come from the same component.
                    ApplicationComponent appComponent = ((MapKeyComponent) (AlarmToneSelectActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    // The consent object is taken from consentManager rather than from a provider
                    // named like the others; the cast requires it to be a ConsentDependent.
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    activity.tonePlayer = (TonePlayer) appComponent.tonePlayerProvider.get();
                    activity.alarmToneHelper = (AlarmToneHelper) appComponent.alarmToneHelperProvider.get();
                    return;
                }
            case 3:
                {
                    BedtimeActivity activity = (BedtimeActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (BedtimeActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    activity.powerStateHelper = (PowerStateHelper) appComponent.powerStateHelperProvider.get();
                    // BedtimeReminder is built here rather than taken from a provider, so each
                    // activity instance gets its own reminder. It is given the application
                    // context, not the activity, so it does not hold on to the activity.
                    activity.bedtimeReminder = new BedtimeReminder(appComponent.context.applicationContext,
                            (Notifier) appComponent.notifierProvider.get(),
                            (ResourceBitmapLoader) appComponent.bitmapLoaderProvider.get());
                    return;
                }
            case 4:
                {
                    DreamInputActivity activity = (DreamInputActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamInputActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 5:
                {
                    DreamLoadingActivity activity = (DreamLoadingActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamLoadingActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 6:
                {
                    DreamResultActivity activity = (DreamResultActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamResultActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    // Only this dream screen also receives a ContextHolder.
                    activity.contextHolder = (ContextHolder) appComponent.contextHolderProvider.get();
                    return;
                }
            case 7:
                {
                    DrinkActivity activity = (DrinkActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 8:
                {
                    DrinkInputActivity activity = (DrinkInputActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkInputActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 9:
                {
                    DrinkUnitInputActivity activity = (DrinkUnitInputActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkUnitInputActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 10:
                {
                    DrinkSummaryActivity activity = (DrinkSummaryActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkSummaryActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 11:
                {
                    OneTouchMissionActivity activity = (OneTouchMissionActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    // Mission screens keep the activity-level component because
                    // remoteConfigUseCase is obtained from it and not from the application
                    // component.
                    MapKeyComponent activityComponent = (MapKeyComponent) (OneTouchMissionActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = activityComponent.appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    activity.notifier = (Notifier) appComponent.notifierProvider.get();
                    // remoteConfigUseCase() is called on each injection, so whether the instance
                    // is shared depends on the component.
                    activity.remoteConfigUseCase = activityComponent.remoteConfigUseCase();
                    return;
                }
            case 12:
                {
                    TouchMissionActivity activity = (TouchMissionActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    MapKeyComponent activityComponent = (MapKeyComponent) (TouchMissionActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = activityComponent.appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    activity.notifier = (Notifier) appComponent.notifierProvider.get();
                    activity.remoteConfigUseCase = activityComponent.remoteConfigUseCase();
                    // TouchFeedback is created from the application context, so its lifetime is
                    // not tied to this activity.
                    activity.touchFeedback = TouchFeedback.from(appComponent.context.applicationContext);
                    return;
                }
            case 13:
                {
                    NotificationSettingActivity activity = (NotificationSettingActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (NotificationSettingActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 14:
                {
                    SelectPayOptionActivity activity = (SelectPayOptionActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (SelectPayOptionActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 15:
                {
                    ShopActivity activity = (ShopActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (ShopActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 16:
                {
                    StepActivity activity = (StepActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (StepActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            // The default branch also catches any caseIndex outside 0 to 16; such a value leads to
            // a cast to StepSummaryActivity.
            default:
                {
                    StepSummaryActivity activity = (StepSummaryActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (StepSummaryActivityInjector) activity.generatedComponent()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consent = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
        }
    }
}
