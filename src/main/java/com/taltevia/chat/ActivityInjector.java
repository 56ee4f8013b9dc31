/*
 * Fills the injectable fields of one of eighteen activity types when that activity's context
 * becomes available. The caseIndex chooses the type: 0 to 16 each name one activity, and every
 * other value falls to the step summary activity. Each branch casts target to its activity class
 * and returns at once if that activity's own flag shows it was already filled. Otherwise it sets
 * the flag and reads dependencies from the application component, which it reaches through the
 * activity's generated component. Sixteen branches set an analytics client and a consent manager;
 * case 0 sets only a repository and case 1 only a save-alarm use case.
 */
package com.taltevia.chat;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import haptic.HapticFeedback;
import notification.Notifier;
import notification.GeneralNotification;

import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;
import com.syrorel.shakeit.openprotocol.OpenIntentActivity;
import com.syrorel.shakeit.openprotocol.OpenProtocolMarker;
import com.syrorel.shakeit.v7.data.repository.UserRepository;
import com.syrorel.shakeit.v7.media.AlarmKlaxon;
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity;
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectListener;
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivity;
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeListener;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputListener;
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivity;
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingListener;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultListener;
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity;
import com.syrorel.shakeit.v7.presentation.drink.DrinkListener;
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivity;
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputListener;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputActivity;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputListener;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivity;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryListener;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionListener;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionListener;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivity;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingListener;
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity;
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionListener;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;
import com.syrorel.shakeit.v7.presentation.shop.ShopListener;
import com.syrorel.shakeit.v7.presentation.step.StepActivity;
import com.syrorel.shakeit.v7.presentation.step.StepListener;
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity;
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryListener;
import com.syrorel.shakeit.v7.system.power.PowerMonitor;
import com.syrorel.shakeit.util.PermissionUtil;
import com.syrorel.shakeit.util.ContextHolder;
import com.syrorel.shakeit.util.ResourceBitmapLoader;

/**
 * Injects the dependencies of the activity selected by caseIndex once, when its context becomes available.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * The activity whose fields are filled; it must be an instance of the class that the caseIndex
     * branch casts to, or onContextAvailable throws ClassCastException.
     */
    public final ComponentActivity target;
    /**
     * Fixed at construction, so one injector serves one activity type; values outside 0 to 16,
     * negatives included, select the step summary branch, e.g. 17 or -1 both cast target to
     * StepSummaryActivity.
     */
    public final int caseIndex;

    /**
     * Stores the pair without checking it, so a mismatched target and caseIndex only fails later,
     * when the context callback runs.
     */
    public ActivityInjector(ComponentActivity target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * The source context is never read; every branch works from target alone.
     */
    @Override
    public final void onContextAvailable(Context source) {
        // Each branch sets its flag before fetching any dependency, so if a provider throws, the
        // flag stays set and a later callback returns early without filling the fields.
        switch (caseIndex) {
            case 0:
                {
                    // The chat branch injects only the repository from binding54Provider and sets
                    // no analytics or consent fields.
                    ChatActivity activity = (ChatActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    // The object from produce() must satisfy both the ChatListener and
                    // MapKeyComponent casts for its appComponent to be reached.
                    activity.alarmTalkRepository = (UserRepository) ((MapKeyComponent) (ChatListener) activity.produce()).appComponent.binding54Provider.get();
                    return;
                }
            case 1:
                {
                    OpenIntentActivity activity = (OpenIntentActivity) target;
                    // The flag here is a public field read and written directly rather than
                    // through a getter and setter, as in the dream loading and shop branches.
                    if (activity.injected) return;
                    activity.injected = true;
                    // A new SaveAlarmUseCase is built around the object from alarmRuntime, which
                    // must be an AlarmServiceImpl; the component comes from generatedComponent()
                    // rather than produce(), as in the one-touch mission branch.
                    activity.saveAlarmUseCase = new SaveAlarmUseCase(
                            (AlarmServiceImpl) ((MapKeyComponent) ((OpenProtocolMarker) activity.generatedComponent())).appComponent.alarmRuntime.get());
                    return;
                }
            case 2:
                {
                    AlarmToneSelectActivity activity = (AlarmToneSelectActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    // The application component is fetched once into a local, so the four provider
                    // reads below share it.
                    ApplicationComponent appComponent = ((MapKeyComponent) (AlarmToneSelectListener) activity.produce()).appComponent;
                    // Each get() result is cast to the field's type, so a provider that yields
                    // another class throws ClassCastException here rather than when the field is
                    // used.
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    activity.alarmKlaxon = (AlarmKlaxon) appComponent.soundPlayer.get();
                    activity.permissionUtil = (PermissionUtil) appComponent.serviceStarter.get();
                    return;
                }
            case 3:
                {
                    BedtimeActivity activity = (BedtimeActivity) target;
                    // The getMInjected and setMInjected pair is this activity's guard and works
                    // like the injected flag of the other branches.
                    if (activity.getMInjected()) return;
                    activity.setMInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (BedtimeListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    activity.powerManager = (PowerMonitor) appComponent.powerHelper.get();
                    // GeneralNotification is constructed here rather than taken from a provider,
                    // from appComponent.context.a plus the Notifier and ResourceBitmapLoader
                    // providers, so each injection gets its own instance.
                    activity.generalNotification = new GeneralNotification(appComponent.context.a,
                            (Notifier) appComponent.appPreferences.get(),
                            (ResourceBitmapLoader) appComponent.appUtils.get());
                    return;
                }
            case 4:
                {
                    // Cases 4, 5, 7 to 10, 13 to 16 and the default differ only in activity class,
                    // listener cast and flag accessor; each sets just the analytics client and
                    // consent manager.
                    DreamInputActivity activity = (DreamInputActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamInputListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 5:
                {
                    DreamLoadingActivity activity = (DreamLoadingActivity) target;
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamLoadingListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 6:
                {
                    DreamResultActivity activity = (DreamResultActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DreamResultListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    // intentUtil comes from binding61Provider as a ContextHolder and is the only
                    // field beyond analytics and consent in this branch.
                    activity.intentUtil = (ContextHolder) appComponent.binding61Provider.get();
                    return;
                }
            case 7:
                {
                    DrinkActivity activity = (DrinkActivity) target;
                    // The drink screens guard on getInitialized and setInitialized instead of an
                    // injected flag, with the same single-run effect.
                    if (activity.getInitialized()) return;
                    activity.setInitialized(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 8:
                {
                    DrinkInputActivity activity = (DrinkInputActivity) target;
                    if (activity.getInitialized()) return;
                    activity.setInitialized(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkInputListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 9:
                {
                    DrinkUnitInputActivity activity = (DrinkUnitInputActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkUnitInputListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 10:
                {
                    DrinkSummaryActivity activity = (DrinkSummaryActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (DrinkSummaryListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 11:
                {
                    OneTouchMissionActivity activity = (OneTouchMissionActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    // The activity component is kept in a local because it is used twice: its
                    // appComponent supplies the shared providers, and its own
                    // remoteConfigUseCase() supplies permissionHelper.
                    MapKeyComponent activityComponent = (MapKeyComponent) (OneTouchMissionListener) activity.generatedComponent();
                    ApplicationComponent appComponent = activityComponent.appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    activity.notificationPoster = (Notifier) appComponent.appPreferences.get();
                    // permissionHelper is the only value here taken from the activity component
                    // itself rather than from its application component; remoteConfigUseCase() is
                    // called once per injection.
                    activity.permissionHelper = activityComponent.remoteConfigUseCase();
                    return;
                }
            case 12:
                {
                    TouchMissionActivity activity = (TouchMissionActivity) target;
                    // The getInjector and setInjector pair is the guard for this activity.
                    if (activity.getInjector()) return;
                    activity.setInjector(true);
                    // Like case 11, except that the component comes from produce() instead of
                    // generatedComponent().
                    MapKeyComponent activityComponent = (MapKeyComponent) (TouchMissionListener) activity.produce();
                    ApplicationComponent appComponent = activityComponent.appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    activity.notificationPoster = (Notifier) appComponent.appPreferences.get();
                    activity.permissionHelper = activityComponent.remoteConfigUseCase();
                    // HapticFeedback is built here from appComponent.context.a, giving this
                    // activity its own instance.
                    activity.hapticFeedback = new HapticFeedback(appComponent.context.a);
                    return;
                }
            case 13:
                {
                    NotificationSettingActivity activity = (NotificationSettingActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (NotificationSettingListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 14:
                {
                    SelectPayOptionActivity activity = (SelectPayOptionActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (SelectPayOptionListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 15:
                {
                    ShopActivity activity = (ShopActivity) target;
                    // The shop branch, like cases 1 and 5, reads and writes its injected field
                    // directly.
                    if (activity.injected) return;
                    activity.injected = true;
                    ApplicationComponent appComponent = ((MapKeyComponent) (ShopListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            case 16:
                {
                    StepActivity activity = (StepActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (StepListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
            default:
                {
                    // Reached for every caseIndex other than 0 to 16; a target that is not a
                    // StepSummaryActivity throws ClassCastException here.
                    StepSummaryActivity activity = (StepSummaryActivity) target;
                    if (activity.getInjected()) return;
                    activity.setInjected(true);
                    ApplicationComponent appComponent = ((MapKeyComponent) (StepSummaryListener) activity.produce()).appComponent;
                    activity.analyticsClient = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                    return;
                }
        }
    }
}
