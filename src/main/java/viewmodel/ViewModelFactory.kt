/*
 * Creates ViewModels in one of three ways, picked by the kind number given at construction. Kind 0
 * searches an array of class-to-initializer pairs. Kind 1 builds a fresh component and saved-state
 * handle for each request, looks the class name up in a string-keyed provider map, and ties a
 * per-ViewModel lifecycle to the result. Any other kind resolves the application component from a
 * Context and wraps it in a retained-component holder. What value holds depends on kind, so the
 * two constructor arguments must be chosen together.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.SavedStateHandleHolder
import com.google.common.collect.ImmutableMap
import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.SingletonProviderHolder
import com.syrorel.shakeit.frontend.ProviderHolder as ViewModelComponentImpl
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints
import hiltlifecycle.LifecycleCloser
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelCreation
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl as ViewModelLifecycle
import producer.Producer as ViewModelMapsEntryPoint
import javax.inject.Provider
import e9.ActivityRetainedComponentBuilderEntryPoint as RetainedComponentEntryPoint
import app.di.ActivityRetainedComponentHolder as RetainedComponentViewModel

/**
 * value must match kind: an Array of ViewModelInitializer for 0, a d_2 for 1, and a Context for
 * any other number. A mismatch only fails inside create, as a ClassCastException.
 */
internal class ViewModelFactory(val value: Any, val kind: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                // Initializers store KClass, so the requested Java class is converted before
                // comparing. Equality is exact, so a subclass of a registered class does not
                // match.
                val kClass = modelClass.kotlin
                val initializers = value as Array<ViewModelInitializer<*>>
                // If several entries share a class, find returns the first one.
                val entry = initializers.find { it.viewModelClass == kClass }
                // A missing entry and an entry whose initializer is null both give null here, and
                // both end in the exception below.
                val viewModel = entry?.initializer?.invoke(extras)
                if (viewModel != null) {
                    return viewModel as T
                }
                throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
            }
            1 -> {
                val lifecycle = ViewModelLifecycle()
                val holder = value as d_2
                // A handle stored under HANDLE is preferred. Otherwise one is derived from the
                // extras, which then must carry the owners that createSavedStateHandle reads.
                val savedStateHandle = extras[ViewModelComponentBuilderImpl.HANDLE] ?: extras.createSavedStateHandle()
                // A new component is built on every call, so each ViewModel gets its own component
                // and handle and never shares them with another.
                val component = ViewModelComponentImpl(holder.a as ApplicationComponent, holder.b as SingletonProviderHolder, savedStateHandle)
                val entryPoint = EntryPoints.get(component, ViewModelMapsEntryPoint::class.java) as ViewModelComponentImpl
                // Keys are binary class names and are compared with modelClass.name. For example,
                // a request for SettingViewModel resolves to component28. An unlisted class yields
                // null rather than an exception. The map is rebuilt on each call, and a duplicate
                // key would make build() throw. A new ViewModel needs its own put line here.
                val provider = ImmutableMap.builderWithExpectedSize<String, Any>(39)
                    .put("com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdViewModel", entryPoint.component0)
                    .put("com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenViewModel", entryPoint.component1)
                    .put("com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel", entryPoint.component2)
                    .put("com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel", entryPoint.component3)
                    .put("com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectViewModel", entryPoint.component4)
                    .put("com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel", entryPoint.component5)
                    .put("com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModel", entryPoint.component6)
                    .put("com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel", entryPoint.component7)
                    .put("com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListViewModel", entryPoint.component8)
                    .put("com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputViewModel", entryPoint.component9)
                    .put("com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingViewModel", entryPoint.component10)
                    .put("com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultViewModel", entryPoint.component11)
                    .put("com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputViewModel", entryPoint.component12)
                    .put("com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryViewModel", entryPoint.component13)
                    .put("com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputViewModel", entryPoint.component14)
                    .put("com.syrorel.shakeit.v7.presentation.drink.DrinkViewModel", entryPoint.component15)
                    .put("com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmViewModel", entryPoint.component16)
                    .put("com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryViewModel", entryPoint.component17)
                    .put("com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatAdViewModel", entryPoint.component18)
                    .put("com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel", entryPoint.component19)
                    .put("com.syrorel.shakeit.v8.feature.initialpopup.InitialPopupViewModel", entryPoint.component20)
                    .put("com.syrorel.shakeit.app.AlarmUseCaseHost", entryPoint.component21)
                    .put("com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel", entryPoint.component22)
                    .put("com.syrorel.shakeit.v8.feature.myday.MyDayViewModel", entryPoint.component23)
                    .put("com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingViewModel", entryPoint.component24)
                    .put("com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel", entryPoint.component25)
                    .put("com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel", entryPoint.component26)
                    .put("com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionViewModel", entryPoint.component27)
                    .put("com.syrorel.shakeit.v7.presentation.setting.SettingViewModel", entryPoint.component28)
                    .put("com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel", entryPoint.component29)
                    .put("com.syrorel.shakeit.v7.presentation.shop.ShopViewModel", entryPoint.component30)
                    .put("com.syrorel.shakeit.v8.feature.sleep.main.SleepAdViewModel", entryPoint.component31)
                    .put("com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListAdViewModel", entryPoint.component32)
                    .put("com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListViewModel", entryPoint.component33)
                    .put("com.syrorel.shakeit.v8.feature.sleep.main.SleepViewModel", entryPoint.component34)
                    .put("com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryViewModel", entryPoint.component35)
                    .put("com.syrorel.shakeit.v7.presentation.step.StepViewModel", entryPoint.component36)
                    .put("com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel", entryPoint.component37)
                    .put("com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel", entryPoint.component38)
                    .build()[modelClass.name] as Provider<*>?
                val creationCallback = extras[ViewModelCreation.CREATION_CALLBACK_KEY] as ((Any) -> ViewModel)?
                // The assisted factory map is taken from the same entry point; it binds nothing.
                EntryPoints.get(component, ViewModelMapsEntryPoint::class.java) as ViewModelComponentImpl
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                // Each branch below assigns this exactly once or throws, so it is always set
                // before the closer is added.
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback is an error and a provider is
                // required. With one, a provider is an error and a callback is required. The two
                // kinds of binding therefore exclude each other.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class ${modelClass.name} does not " + "have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available " + "in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // get() is called on every create, so each request receives whatever instance
                    // the provider hands out.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the " + "multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using " + "@AssistedInject but no creation callback was provided " + "in CreationExtras.")
                    }
                    viewModel = creationCallback(assistedFactory)
                }
                // Registering the closer ties the lifecycle made above to the ViewModel, so it is
                // closed along with it when the ViewModel is cleared.
                viewModel.addCloseable(LifecycleCloser(lifecycle))
                return viewModel as T
            }
            else -> {
                // The flag and the creation extras are stored on the holder before it is passed to
                // the retained-component holder below.
                val extrasHolder = SavedStateHandleHolder()
                extrasHolder.a = true
                extrasHolder.b = extras
                // Goes through the application context to reach the application object. The entry
                // point obtained from it is cast to ApplicationComponent, whose self is passed on.
                val applicationComponent = (EntryPoints.get(
                    Contexts.getApplication((value as Context).applicationContext),
                    RetainedComponentEntryPoint::class.java
                ) as ApplicationComponent).self
                val singletonProviderHolder = SingletonProviderHolder(applicationComponent)
                // The cast to T is unchecked, so a request for an unrelated class fails with
                // ClassCastException at the caller, not here.
                return RetainedComponentViewModel(singletonProviderHolder, extrasHolder) as T
            }
        }
    }
}
