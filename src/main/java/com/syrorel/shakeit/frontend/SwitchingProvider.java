/*
 * Maps a fixed integer index to a freshly built object, mostly screen view models, taking each
 * dependency from providers held by an ApplicationComponent and a ProviderHolder. An instance is
 * created once with a component, a holder and an index. Each get() call then switches on that
 * index and constructs a new object, so repeated calls never hand back the same view model.
 * Repositories are read from provider fields and are either passed on directly or wrapped in
 * use-case objects made on the spot for that call, and screens with per-screen state also receive
 * holder.handle. Any index outside 0 to 38 ends in an AssertionError.
 */
package com.syrorel.shakeit.frontend;

import repository.AdRepository;
import calculator.AlarmTriggerCalculator;
import com.syrorel.shakeit.v7.data.repository.StorageRepository;
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl;
import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl;
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.domain.ad.usecase.AdUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmSaveUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.UpdateAlarmOnUseCase;
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase;
import com.syrorel.shakeit.domain.inventory.usecase.InventoryStatusUseCase;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCase;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCase;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdViewModel;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenViewModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient;
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl;
import com.syrorel.shakeit.v7.data.repository.BedtimeRepository;
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl;
import com.syrorel.shakeit.v7.data.repository.DiaryRepository;
import com.syrorel.shakeit.v7.data.repository.FeatureRepository;
import com.syrorel.shakeit.v7.data.repository.MissionRepository;
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository;
import com.syrorel.shakeit.v7.data.repository.ShopRepository;
import com.syrorel.shakeit.v7.data.repository.UserRepository;
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectViewModel;
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModel;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputViewModel;
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingViewModel;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultViewModel;
import com.syrorel.shakeit.v7.presentation.drink.DrinkViewModel;
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputViewModel;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputViewModel;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryViewModel;
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingViewModel;
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionViewModel;
import com.syrorel.shakeit.v7.presentation.setting.SettingViewModel;
import com.syrorel.shakeit.v7.presentation.shop.ShopViewModel;
import com.syrorel.shakeit.v7.presentation.step.StepViewModel;
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryViewModel;
import com.syrorel.shakeit.util.PermissionUtil;
import com.syrorel.shakeit.app.AlarmUseCaseHost;
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase;
import com.syrorel.shakeit.v8.domain.diary.usecase.DiaryUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;
import com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListViewModel;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmViewModel;
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryViewModel;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatAdViewModel;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel;
import com.syrorel.shakeit.v8.feature.initialpopup.InitialPopupViewModel;
import com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel;
import com.syrorel.shakeit.v8.feature.myday.MyDayViewModel;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepAdViewModel;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepViewModel;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListAdViewModel;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListViewModel;
import app.data.wrapper.ContentRepositoryHolder;
import app.data.wrapper.ContentRepositoryWrapper;
import delegate.DelegatingProvider;
import domain.DreamRepository;
import dreamusecase.GetDreamStreamUseCase;
import repositories.DrinkRepository;
import drinkusecase.GetDrinkAmountStreamUseCase;
import promotion.PromotionState;
import app.promotion.state.BooleanCallbackHolder;
import remoteconfig.RemoteConfigHolder;
import products.AdFreeProductSource;
import sleep.SleepLogRepository;
import duration.DurationFormatter;
import sleepusecase.GetSleepSegmentStreamUseCase;
import com.syrorel.shakeit.data.step.repository.StepRepository;
import stepusecase.GetStepDayCountStreamUseCase;
import stepusecase.GetStepOnStreamUseCase;
import com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SwitchingProvider implements dagger.internal.Provider {
  /**
   * Source of the provider fields read as component.X.get(); most dependencies that reach a view
   * model unwrapped come from here.
   */
  public final ApplicationComponent component;
  /**
   * Supplies handle, passed to screens that take it, and holder.component, whose providers feed
   * most of the use-case wrappers built inline below.
   */
  public final ProviderHolder holder;
  /**
   * Chooses which case get() builds. Because it is final and set only in the constructor, one
   * instance yields the same kind of object on every call.
   */
  public final int providerIndex;

  /**
   * Stores the three values without checking them, so an index with no matching case only shows up
   * as an error when get() first runs.
   */
  public SwitchingProvider(ApplicationComponent component, ProviderHolder holder, int providerIndex) {
    this.component = component;
    this.holder = holder;
    this.providerIndex = providerIndex;
  }

  // Builds the view model selected by providerIndex.
  @Override
  public Object get() {
    final ProviderHolder holder = this.holder;
    final ApplicationComponent component = this.component;
    // Every case builds its wrappers with new, so no two get() calls share a view model or wrapper
    // object. Whether the repositories inside them are shared depends on what each provider
    // returns.
    switch (providerIndex) {
      // Reached for any index below 0 or above 38, and the AssertionError carries the offending
      // value. Listing default first does not change matching, since a Java switch dispatches on
      // the case labels whatever their position.
      default: throw new AssertionError(providerIndex);
      case 0:
        // Ad-only screens (this one and cases 5, 18, 31 and 32) take the ad repository as their
        // single dependency, fetched from the provider on each call.
        return new AfterAlarmAdViewModel(((AdRepository)component.provideAdRepositoryProvider.get()));
      case 1:
        // The widest construction in this switch: three wrappers over the sleep-log repository,
        // two over the step repository, one over drinks and two over the dream repository, plus
        // the handle, component.newAlarmUseCase() and alarm defaults cast to
        // AlarmTriggerCalculator. The step-on stream reads component.stepRepositoryProvider while
        // the day-count stream reads holder.component's, so the two receive the same object only
        // if those providers return one.
        return new AfterAlarmScreenViewModel(holder.handle, component.newAlarmUseCase(), ((AlarmTriggerCalculator)component.alarmDefaults.get()), new DurationFormatter(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new GetSleepSegmentStreamUseCase(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new SleepSessionUseCase(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new GetPermissionStatusStreamUseCase(((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get())), new GetStepOnStreamUseCase(((StepRepository)component.stepRepositoryProvider.get())), new GetStepDayCountStreamUseCase(((StepRepository)holder.component.stepRepositoryProvider.get())), new GetDrinkAmountStreamUseCase(((DrinkRepository)holder.component.drinkRepositoryProvider.get())), new DelegatingProvider(((DreamRepository)holder.component.dreamRepositoryProvider.get()), 27), new GetDreamStreamUseCase(((DreamRepository)holder.component.dreamRepositoryProvider.get())));
      case 2:
        // Two separate AdUseCase objects are built the same way and fill the second and third
        // parameters. The content repository is wrapped in ContentRepositoryWrapper here, while
        // case 22 wraps it in ContentRepositoryHolder.
        return new AlarmListAdViewModel(((AdRepository)component.provideAdRepositoryProvider.get()), new AdUseCase(((AdRepository)holder.component.provideAdRepositoryProvider.get())), new AdUseCase(((AdRepository)holder.component.provideAdRepositoryProvider.get())), new RemoteConfigHolder(((RemoteConfigRepositoryDependencies)holder.component.remoteConfigRepository.get())), new ContentRepositoryWrapper(((ContentRepositoryImpl)holder.component.contentRepositoryImplProvider.get())));
      case 3: {
        // The locals in this block are created top to bottom, which fixes the order in which their
        // providers are asked for instances. The constructor call below takes them in a different
        // order, with update before save.
        GetShopRewardTakenStreamUseCase shopRewardTakenUseCase = new GetShopRewardTakenStreamUseCase(((AdRepository)holder.component.provideAdRepositoryProvider.get()), ((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get()));
        InventoryStatusUseCase inventoryStatusUseCase = new InventoryStatusUseCase(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get()));
        AlarmSaveUseCase alarmSaveUseCase = new AlarmSaveUseCase(((AlarmRepositoryImpl)holder.component.alarmRepository.get()));
        AlarmUpdateUseCase alarmUpdateUseCase = new AlarmUpdateUseCase(((AlarmRepositoryImpl)holder.component.alarmRepository.get()));
        // Unlike its neighbours this local comes from a component method rather than a provider
        // field; case 1 passes the same method's result.
        AlarmObserveUseCase newAlarmUseCase = component.newAlarmUseCase();
        // Deleting and switching alarms on or off go through the alarm runtime service, while save
        // and update, two lines above, go through the alarm repository.
        DeleteAlarmUseCase deleteAlarmUseCase = new DeleteAlarmUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get()));
        UpdateAlarmOnUseCase updateAlarmOnUseCase = new UpdateAlarmOnUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get()));
        // The alarm repository is resolved here although the instance is not used.
        component.alarmRepository.get();
        // The last three arguments are built inline: an alarm-list reward stream over both the ad
        // and reward repositories, then a factory and an n_2 that each take only the reward
        // repository. Cases 23 and 33 build the same factory and n_2 pair.
        return new AlarmListViewModel(shopRewardTakenUseCase, inventoryStatusUseCase, newAlarmUseCase, alarmUpdateUseCase, alarmSaveUseCase, deleteAlarmUseCase, updateAlarmOnUseCase, new GetAlarmListRewardTakenStreamUseCase(((AdRepository)holder.component.provideAdRepositoryProvider.get()), ((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), new GetAlarmListRewardTakenStreamUseCaseFactory(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), new androidx.datastore.core.n_2(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())));
      }
      case 4:
        // The tone and permission repositories are passed as they are, with no use-case wrappers,
        // next to holder.handle.
        return new AlarmToneSelectViewModel(holder.handle, ((AlarmToneRepositoryImpl)component.alarmToneRepositoryImplProvider.get()), ((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()));
      case 5:
        return new AppExitViewModel(((AdRepository)component.provideAdRepositoryProvider.get()));
      case 6:
        // Bedtime state comes from component.userDataRepository cast to BedtimeRepository, and
        // device settings are cast to resource.ResourceHolder. Either cast throws
        // ClassCastException if its provider returns an object of another type.
        return new BedtimeViewModel(((BedtimeRepository)component.userDataRepository.get()), new AlarmUpdateUseCase(((AlarmRepositoryImpl)holder.component.alarmRepository.get())), ((resource.ResourceHolder)component.deviceSettings.get()), ((RewardRepositoryImpl)component.rewardRepositoryImplProvider.get()));
      case 7: {
        Object companion = BlowMissionViewModel.Companion;
        AdRepository adRepository = (AdRepository)component.provideAdRepositoryProvider.get();
        CostRepositoryImpl costRepository = (CostRepositoryImpl)component.costRepositoryImplProvider.get();
        InventoryPurchaseUseCase inventoryPurchaseUseCase = new InventoryPurchaseUseCase(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get()));
        CoroutineScope coroutineScope = (CoroutineScope)component.coroutineScope.get();
        // The constructor takes handle, purchase use case, cost repository, scope and ads, an
        // order that differs from the order in which the locals above were resolved. Case 29
        // passes the same dependencies in the same order.
        return new BlowMissionViewModel(holder.handle, inventoryPurchaseUseCase, costRepository, coroutineScope, adRepository);
      }
      case 8:
        // The diary repository is reached through binding70Provider and wrapped in a DiaryUseCase.
        // Case 17 reads the same provider but passes the repository unwrapped.
        return new DiaryListViewModel(new DiaryUseCase(((DiaryRepository)holder.component.binding70Provider.get())));
      case 9:
        // Takes the cost repository, as the mission screens in cases 7 and 29 do, together with
        // the dream repository.
        return new DreamInputViewModel(((CostRepositoryImpl)component.costRepositoryImplProvider.get()), ((DreamRepository)component.dreamRepositoryProvider.get()));
      case 10:
        return new DreamLoadingViewModel(holder.handle, ((AdRepository)component.provideAdRepositoryProvider.get()));
      case 11: {
        DreamRepository dreamRepository = (DreamRepository)component.dreamRepositoryProvider.get();
        // Coroutine scheduler statics are read but their values are not used.
        kotlinx.coroutines.CoroutineDispatcher unusedScheduler = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher unusedSchedulerInstance = Dispatchers.getIO();
        // Only holder.handle and the dream repository reach this view model.
        return new DreamResultViewModel(holder.handle, dreamRepository);
      }
      case 12:
        // Cases 12 to 15 and 24 all draw on the drink repository. Only this input screen also
        // receives holder.handle, and only case 15 adds the ad repository.
        return new DrinkInputViewModel(holder.handle, ((DrinkRepository)component.drinkRepositoryProvider.get()));
      case 13:
        return new DrinkSummaryViewModel(((DrinkRepository)component.drinkRepositoryProvider.get()));
      case 14:
        return new DrinkUnitInputViewModel(((DrinkRepository)component.drinkRepositoryProvider.get()));
      case 15:
        return new DrinkViewModel(((DrinkRepository)component.drinkRepositoryProvider.get()), ((AdRepository)component.provideAdRepositoryProvider.get()));
      case 16:
        // Three arguments each wrap a new SaveAlarmUseCase over the alarm runtime (inside
        // CreateAlarmUseCase, an m_2 tagged 23 and a PromotionState), so one call creates three
        // distinct save use cases. List and delete use cases over the repository sit beside a
        // runtime-backed delete. The tone repository is fetched three times, once per wrapper.
        return new EditAlarmViewModel(holder.handle, new GetAlarmToneUseCase(((AlarmToneRepositoryImpl)holder.component.alarmToneRepositoryImplProvider.get())), new DelegatingProvider(((AlarmToneRepositoryImpl)holder.component.alarmToneRepositoryImplProvider.get()), 26), new com.facebook.imagepipeline.cache.m_2(((AlarmToneRepositoryImpl)holder.component.alarmToneRepositoryImplProvider.get()), 26), new PromotionState(((PermissionRepositoryImpl)holder.component.permissionRepositoryImplProvider.get())), new AlarmListUseCase(((AlarmRepositoryImpl)holder.component.alarmRepository.get())), new AlarmDeleteUseCase(((AlarmRepositoryImpl)holder.component.alarmRepository.get())), new CreateAlarmUseCase(new SaveAlarmUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get()))), new com.facebook.imagepipeline.cache.m_2(new SaveAlarmUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get())), 23), new DeleteAlarmUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get())), new PromotionState(new SaveAlarmUseCase(((AlarmServiceImpl)holder.component.alarmRuntime.get()))));
      case 17:
        return new EditDiaryViewModel(holder.handle, ((DiaryRepository)component.binding70Provider.get()));
      case 18:
        return new EnterChatAdViewModel(((AdRepository)component.provideAdRepositoryProvider.get()));
      case 19:
        // User data comes through binding54Provider and is cast to UserRepository.
        return new EnterChatViewModel(((UserRepository)component.binding54Provider.get()));
      case 20:
        // Combines the permission, feature (binding71Provider) and preference repositories, all
        // passed without wrappers.
        return new InitialPopupViewModel(((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()), ((FeatureRepository)component.binding71Provider.get()), ((PreferenceRepository)component.preferenceRepository.get()));
      case 21:
        // Unlike the surrounding cases this returns an AlarmUseCaseHost rather than a view model.
        // It wraps a start use case over the alarm runtime service, the same service that backs
        // deletes in cases 3 and 16.
        return new AlarmUseCaseHost(new AlarmRuntimeStartUseCase(((AlarmServiceImpl)component.alarmRuntime.get())));
      case 22:
        // The content repository arrives here wrapped in ContentRepositoryHolder, whereas case 2
        // wraps the object from the same provider in ContentRepositoryWrapper.
        return new MyDayAdViewModel(new ContentRepositoryHolder(((ContentRepositoryImpl)holder.component.contentRepositoryImplProvider.get())), ((AdRepository)component.provideAdRepositoryProvider.get()));
      case 23:
        // Shares the reward trio with case 33: the alarm-list factory, the shop factory and n_2,
        // each over the reward repository. It adds the step, drink, permission and ad
        // repositories, passed unwrapped.
        return new MyDayViewModel(((StepRepository)component.stepRepositoryProvider.get()), ((DrinkRepository)component.drinkRepositoryProvider.get()), ((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()), new GetAlarmListRewardTakenStreamUseCaseFactory(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), new GetShopRewardTakenStreamUseCaseFactory(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), ((AdRepository)component.provideAdRepositoryProvider.get()), new androidx.datastore.core.n_2(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())));
      case 24:
        return new NotificationSettingViewModel(((DrinkRepository)component.drinkRepositoryProvider.get()));
      case 25:
        return new OneTouchMissionViewModel(holder.handle, ((AdRepository)component.provideAdRepositoryProvider.get()));
      case 26:
        return new SelectMissionViewModel(holder.handle, ((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()));
      case 27:
        // BooleanCallbackHolder wraps the inventory repository here. Case 30 builds the same
        // wrapper, while case 34 builds one around the sleep-log repository.
        return new SelectPayOptionViewModel(holder.handle, new BooleanCallbackHolder(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get())));
      case 28:
        // The object from the consent manager provider is cast to ConsentDependent before it is
        // passed.
        return new SettingViewModel(((PreferenceRepository)component.preferenceRepository.get()), ((ConsentDependent)component.consentManager.get()));
      case 29: {
        Object companion = ShakeMissionViewModel.Companion;
        AdRepository adRepository = (AdRepository)component.provideAdRepositoryProvider.get();
        InventoryPurchaseUseCase inventoryPurchaseUseCase = new InventoryPurchaseUseCase(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get()));
        CostRepositoryImpl costRepository = (CostRepositoryImpl)component.costRepositoryImplProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope)component.coroutineScope.get();
        // The dependencies match case 7 one for one and are passed in the same order. Only the
        // order in which the purchase use case and cost repository are resolved is swapped.
        return new ShakeMissionViewModel(holder.handle, inventoryPurchaseUseCase, costRepository, coroutineScope, adRepository);
      }
      case 30:
        // Inventory is used twice, wrapped once in BooleanCallbackHolder and once in
        // InventoryPurchaseUseCase. The shop repository is also used twice: wrapped in
        // AdFreeProductSource via holder.component, and unwrapped via component. The billing
        // client, ads and rewards are passed unwrapped.
        return new ShopViewModel(new BooleanCallbackHolder(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get())), new AdFreeProductSource(((ShopRepository)holder.component.binding72Provider.get())), new InventoryPurchaseUseCase(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get())), ((ShopRepository)component.binding72Provider.get()), ((ShakeItBillingClient)component.provideBillingClientProvider.get()), ((AdRepository)component.provideAdRepositoryProvider.get()), ((RewardRepositoryImpl)component.rewardRepositoryImplProvider.get()));
      case 31:
        return new SleepAdViewModel(((AdRepository)component.provideAdRepositoryProvider.get()));
      case 32:
        return new SleepListAdViewModel(((AdRepository)component.provideAdRepositoryProvider.get()));
      case 33:
        // Passes the sleep-log and dream repositories unwrapped and also a SleepRecordUseCase over
        // the sleep log. The remaining reward and ad arguments follow case 23's pattern.
        return new SleepListViewModel(((SleepLogRepository)component.sleepLogRepositoryProvider.get()), ((DreamRepository)component.dreamRepositoryProvider.get()), ((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()), new SleepRecordUseCase(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new GetAlarmListRewardTakenStreamUseCaseFactory(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), new GetShopRewardTakenStreamUseCaseFactory(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())), ((AdRepository)component.provideAdRepositoryProvider.get()), new androidx.datastore.core.n_2(((RewardRepositoryImpl)holder.component.rewardRepositoryImplProvider.get())));
      case 34:
        // The tag 27 and the permission use case match case 1, so SleepViewModel and
        // AfterAlarmScreenViewModel receive equally configured wrappers.
        return new SleepViewModel(new GetPermissionStatusStreamUseCase(((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get())), new SleepSessionUseCase(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new DurationFormatter(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new DelegatingProvider(((DreamRepository)holder.component.dreamRepositoryProvider.get()), 27), new SleepAnalysisUseCase(((DreamRepository)holder.component.dreamRepositoryProvider.get())), new BooleanCallbackHolder(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())), new SleepRecordUseCase(((SleepLogRepository)holder.component.sleepLogRepositoryProvider.get())));
      case 35:
        // Missions come from binding73Provider cast to MissionRepository; case 36 reads the same
        // provider.
        return new StepSummaryViewModel(((StepRepository)component.stepRepositoryProvider.get()), ((MissionRepository)component.binding73Provider.get()));
      case 36:
        // component.serviceStarter is cast to PermissionUtil. The final argument is an m_2 over
        // the inventory repository with tag 24, while case 16 builds m_2 objects with tags 26 and
        // 23.
        return new StepViewModel(((StepRepository)component.stepRepositoryProvider.get()), ((RewardRepositoryImpl)component.rewardRepositoryImplProvider.get()), ((MissionRepository)component.binding73Provider.get()), ((AdRepository)component.provideAdRepositoryProvider.get()), ((PermissionUtil)component.serviceStarter.get()), ((PermissionRepositoryImpl)component.permissionRepositoryImplProvider.get()), new com.facebook.imagepipeline.cache.m_2(((InventoryRepositoryImpl)holder.component.inventoryRepositoryImplProvider.get()), 24));
      case 37: {
        Object companion = TouchMissionViewModel.Companion;
        // Needs only holder.handle and the ad repository, like case 25.
        return new TouchMissionViewModel(holder.handle, ((AdRepository)component.provideAdRepositoryProvider.get()));
      }
      case 38:
        // The one case with no repository: the view model is built from holder.handle alone.
        return new YearMonthPickerViewModel(holder.handle);
    }
  }
}
