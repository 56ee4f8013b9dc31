package viewmodel

import android.content.Context
import androidx.lifecycle.F_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.J_2
import com.google.common.collect.ImmutableMap
import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.SingletonProviderHolder
import com.syrorel.shakeit.frontend.ViewModelComponentImpl
import contexts.Contexts
import entrypoints.EntryPoints
import hiltlifecycle.LifecycleCloser
import hiltlifecycle.ViewModelCreation
import hiltlifecycle.ViewModelLifecycle
import hiltlifecycle.ViewModelMapsEntryPoint
import inject.Provider
import retained.RetainedComponentEntryPoint
import retained.RetainedComponentViewModel

internal class ViewModelFactory(val value: Any, val kind: Int) : ViewModelProvider.Factory {

    /**
     * The meaning of value depends on kind: 0 means an array of initializers, 1 a holder with
     * component parts, anything else a Context.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any kind other than 0 or 1 falls through to the retained-component branch, so an
        // unexpected kind is never rejected.
        return when (kind) {
            0 -> {
                val kClass = modelClass.kotlin
                val initializers = value as Array<ViewModelInitializer<*>>
                // find returns the first initializer whose class matches, so a later duplicate for
                // the same class is never used.
                val entry = initializers.find { it.viewModelClass == kClass }
                val viewModel = entry?.initializer?.invoke(extras)
                // A matching entry whose initializer is null or returns null fails the same way as
                // having no entry at all.
                if (viewModel != null) {
                    return viewModel as T
                }
                throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
            }
            1 -> {
                // A fresh lifecycle is made for each created view model and closed through the
                // closeable attached below.
                val lifecycle = ViewModelLifecycle()
                val holder = value as d_2
                // The saved state handle is read from extras before the component is built,
                // because the component constructor takes it.
                val savedStateHandle = F_2.a(extras)
                val component = ViewModelComponentImpl(holder.a as ApplicationComponent, holder.b as SingletonProviderHolder, savedStateHandle)
                val entryPoint = EntryPoints.get(component, ViewModelMapsEntryPoint::class.java) as ViewModelComponentImpl
                // The expected size of 39 matches the number of entries put below; changing
                // entries without it only costs resizing.
                val provider = ImmutableMap.builderWithExpectedSize<String, Any>(39)
                    .put("com.syrorel.shakeit.feature.afteralarm.d", entryPoint.afterAlarmViewModelProvider)
                    .put("com.syrorel.shakeit.feature.afteralarm.c0", entryPoint.afterAlarmSecondViewModelProvider)
                    .put("com.syrorel.shakeit.feature.alarmlist.presentation.j", entryPoint.alarmListViewModelProvider)
                    .put("com.syrorel.shakeit.feature.alarmlist.presentation.t", entryPoint.alarmListSecondViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.alarmtoneselect.g", entryPoint.alarmToneSelectViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.appexit.b", entryPoint.appExitViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.bedtime.j", entryPoint.bedtimeViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.mission.blow.o", entryPoint.blowMissionViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.diarylist.main.g", entryPoint.diaryListViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.dreaminput.e", entryPoint.dreamInputViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.dreamloading.g", entryPoint.dreamLoadingViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.dreamresult.e", entryPoint.dreamResultViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.drink.input.e", entryPoint.drinkInputViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.drinksummary.c", entryPoint.drinkSummaryViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.drink.unitinput.e", entryPoint.drinkUnitInputViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.drink.g", entryPoint.drinkViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.editalarm.main.A", entryPoint.editAlarmViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.editdiary.main.l", entryPoint.editDiaryViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.enterchat.main.c", entryPoint.enterChatViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.enterchat.main.i", entryPoint.enterChatSecondViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.initialpopup.d", entryPoint.initialPopupViewModelProvider)
                    .put("com.syrorel.shakeit.v8.app.g", entryPoint.appViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.myday.m", entryPoint.myDayViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.myday.v", entryPoint.myDaySecondViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.notificationsetting.f", entryPoint.notificationSettingViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.mission.onetouch.d", entryPoint.oneTouchMissionViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.editalarm.selectmission.g", entryPoint.selectMissionViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.selectpayoption.g", entryPoint.selectPayOptionViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.setting.g", entryPoint.settingViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.mission.shake.j", entryPoint.shakeMissionViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.shop.n", entryPoint.shopViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.sleep.main.k", entryPoint.sleepViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.sleeplist.main.m", entryPoint.sleepListViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.sleeplist.main.v", entryPoint.sleepListSecondViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.sleep.main.K", entryPoint.sleepSecondViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.stepsummary.c", entryPoint.stepSummaryViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.step.j", entryPoint.stepViewModelProvider)
                    .put("com.syrorel.shakeit.v7.presentation.mission.touch.g", entryPoint.touchMissionViewModelProvider)
                    .put("com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.h", entryPoint.yearMonthPickerViewModelProvider)
                    .build()[modelClass.name] as Provider<*>?
                val creationCallback = extras.extras[ViewModelCreation.CREATION_CALLBACK_KEY] as ((Any) -> ViewModel)?
                // The assisted factory map is taken from the same entry point; it binds nothing.
                EntryPoints.get(component, ViewModelMapsEntryPoint::class.java) as ViewModelComponentImpl
                // This map is always empty, so assistedFactory is always null and the assisted
                // branch cannot run.
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback is an error, and a provider is
                // required.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class ${modelClass.name} does not " + "have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available " + "in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // Having both a provider and an assisted factory means the class was bound
                    // twice, which is treated as an assertion failure.
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the " + "multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using " + "@AssistedInject but no creation callback was provided " + "in CreationExtras.")
                    }
                    viewModel = creationCallback(assistedFactory)
                }
                // Attaching the closer ties the lifecycle to the view model, so it is closed when
                // the view model is cleared.
                viewModel.addCloseable(LifecycleCloser(lifecycle))
                return viewModel as T
            }
            else -> {
                // The holder keeps the extras with the flag set before being handed to the
                // retained view model.
                val extrasHolder = J_2()
                extrasHolder.a = true
                extrasHolder.b = extras
                // The component is looked up from the application context, so an activity context
                // passed as value still resolves the app-wide component.
                val applicationComponent = (EntryPoints.get(
                    Contexts.getApplication((value as Context).applicationContext),
                    RetainedComponentEntryPoint::class.java
                ) as ApplicationComponent).applicationComponent
                val singletonProviderHolder = SingletonProviderHolder(applicationComponent)
                return RetainedComponentViewModel(singletonProviderHolder, extrasHolder) as T
            }
        }
    }
}
