/*
 * Draws one of twelve Compose pieces, picked by caseIndex, each time this DialogContent is invoked
 * with a scope-or-padding argument, a composer and an integer change mask. Cases 0 to 2 and 5 to
 * 10 share one shape: they test the mask and the composer, then either call Q on the composer or
 * pass primary, or in case 8 its source, plus one field of secondary to a single function with
 * null and 0 as trailing arguments. Case 3 places the navigation host inside the given padding,
 * case 4 builds a column node holding a calendar and an empty-state block, and every other index
 * builds four tab chips. Callers must supply primary and secondary of the types each case casts
 * to.
 */
package com.syrorel.shakeit.feature.alarmlist

import androidx.compose.runtime.*
import com.syrorel.shakeit.v8.feature.myday.MyDayItems as AttributeUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.DefaultRowScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.testTag
import androidx.datastore.preferences.protobuf.StringResourceCalls
import com.syrorel.shakeit.v8.feature.myday.MyDayItems.StepItem as MyDayScreen
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListUi.AlarmEditButton
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListUi.AlarmListItem
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListUi.AlarmListStateItem as AlarmToggleButton
import com.syrorel.shakeit.app.navigation.NavigationComposeKt.AppNavHost
import com.syrorel.shakeit.app.navigation.AppNavigator
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.diarylist.main.CalendarUiState as DiaryListState
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.DiaryListScreen.calendarUi
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.DiaryListScreen.emptyState
import com.syrorel.shakeit.v8.feature.myday.AdLoadedState
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker
import com.syrorel.shakeit.v8.feature.myday.MyDayModule
import com.syrorel.shakeit.v8.feature.myday.StepState
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardGranted
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListDependencies
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateLoaded
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateProvider
import com.torrovan.core.ui.AppText
import composeutil.ComposeSupport as ComposeUtils
import diarystate.DiaryDependencies
import functions.Callback
import functions.DialogContent
import functions.UnitAction
import app.ui.IndexedLambda
import maintabs.TabSelectLambda
import nav.MainNavActions as TabsNavigator
import com.syrorel.shakeit.v8.feature.myday.MyDayItems.MarkerItem as MyDayMarkerItem
import resultReceiver.RenderHeader
import androidx.navigation.NavHostController as RouteController
import sleepcontent.SleepListContent

/**
 * Composable content lambdas for list items, the main scaffold and the bottom tabs;
 * [caseIndex] selects which one runs.
 */
class ComposeContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : DialogContent {
    /**
     * Always returns Unit. Every branch casts p2 to l_2 and p3 to Number, so a call with any other
     * composer or mask type throws ClassCastException before anything is drawn. p1 is read only in
     * case 3, case 4 and the default branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any index outside 0 to 10, including a negative one, falls through to the tab-chip
        // branch, so a mistyped index fails at the RowScope cast of p1 or at the later casts
        // rather than as a missing case.
        when (caseIndex) {
            0 -> {
                val composer = p2 as l_2
                // Skip when nothing changed since the last composition
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    // Reached only when (mask and 0x11) == 16, which needs bit 16 set and bit 1
                    // clear: mask 16 qualifies, 17 or 0 do not. Only then is z consulted, and on
                    // this path primary and secondary are never cast, so a wrong type surfaces
                    // only on a pass that draws.
                    composer.Q()
                } else {
                    // Draws from primary as AlarmDetailSuccess with firstDependencies from
                    // secondary; the trailing null and 0 match what every single-call case passes.
                    AlarmListItem(
                        primary as AlarmDetailSuccess,
                        (secondary as AlarmListComponents).firstDependencies,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same mask test and skip as case 0; only the state type, AlarmCardUiState, and the
            // secondDependencies field differ.
            1 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    AlarmEditButton(
                        primary as AlarmCardUiState,
                        (secondary as AlarmListComponents).secondDependencies,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same shape again, with primary as AdStatusLoaded and the activityHolder field of
            // AlarmListComponents.
            2 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    AlarmToggleButton(
                        primary as AdStatusLoaded,
                        (secondary as AlarmListComponents).activityHolder,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Unlike the single-call cases, this branch uses p1 as PaddingValues and widens the
            // mask itself before the skip test.
            3 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()
                // Cast before the skip test, so secondary must be an AppNavigator even on passes
                // that draw nothing.
                val navigator = secondary as AppNavigator
                // Bits 2 and 4 are filled in only when the caller left both clear; if either is
                // already set, the caller's value stands and f is not called.
                if ((changed and 6) == 0) {
                    // f decides between 4 and 2. Trace with incoming mask 16: f true gives 20, f
                    // false gives 18.
                    changed = changed or (if ((composer as r_2).f(paddingValues)) 4 else 2)
                }
                // 0x13 keeps bits 16, 2 and 1, so the test passes only with bits 16 and 2 set and
                // bit 1 clear. From the trace above, 18 and 0x13 is 18 and may skip, while 20 and
                // 0x13 is 16 and always draws, because choosing 4 leaves bit 2 clear.
                if ((changed and 0x13) == 18 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val navController = primary as RouteController
                    val modifier = androidx.compose.foundation.layout.k_2.m(
                        androidx.compose.ui.Modifier.Companion,
                        paddingValues
                    )
                    val composerImpl = composer as r_2
                    // The value from K is reused as the exit callback unless h(navigator) is true
                    // or K gave Composer.Empty; only then is a new IndexedLambda(navigator, 20)
                    // made and passed to g0, so with an unchanged navigator the same callback
                    // instance reaches AppNavHost on each draw.
                    composerImpl.W(5004770)
                    val navigatorChanged = composerImpl.h(navigator)
                    var onExit = composerImpl.K()
                    if (navigatorChanged || onExit == androidx.compose.runtime.Composer.Empty) {
                        onExit = IndexedLambda(navigator, 20)
                        composerImpl.g0(onExit)
                    }
                    val onExitApp = onExit as Callback
                    composerImpl.p(false)
                    // navController is primary cast to RouteController; the five nulls and the
                    // flag 48 are passed unchanged on every draw, and only the modifier and
                    // onExitApp vary.
                    AppNavHost(
                        navController,
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        onExitApp,
                        composerImpl,
                        48
                    )
                }
            }

            // Same mask widening and skip test as case 3, with p1 again as PaddingValues; here
            // primary and secondary are cast only after the test, so a skipped pass never checks
            // their types.
            4 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).f(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val emptyModifier = androidx.compose.ui.Modifier.Companion
                    // The padding goes on through k_2.m, then d0_2.c, then the test tag
                    // main_screen_diary, in that order; the bare emptyModifier is kept separately
                    // for the empty-state block below.
                    val modifier = androidx.compose.foundation.layout.k_2.m(emptyModifier, paddingValues).then(d0_2.c)
                        .testTag("main_screen_diary")
                    val diaryState = primary as DiaryListState
                    val diaryDependencies = secondary as DiaryDependencies
                    // Inlined column layout node
                    val measurePolicy = ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0
                    )
                    // The column node is built step by step: measure policy, composite key hash,
                    // local map and materialized modifier are all computed first, then Z, then k
                    // with the node factory or j0 depending on S, and only after that are they
                    // applied through y_2.G.
                    val composerImpl = composer as r_2
                    val keyHash = composerImpl.T
                    // xor with ushr 32 folds the high 32 bits of T onto the low 32 before toInt,
                    // e.g. 0x1_0000_0002 gives 2 xor 1 = 3; a plain toInt would drop the upper
                    // half.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.l()
                    val materializedModifier = androidx.compose.ui.k_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    // S chooses between k(nodeFactory) and j0, and the same flag forces the
                    // key-hash update below.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // The hash update runs when S is set or K differs from the computed hash; with
                    // S clear and an equal value it is passed over. The computed hash is given
                    // twice, in first and third position.
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materializedModifier)
                    // Children come after all four y_2.G calls: the calendar gets the state from
                    // primary and first of DiaryDependencies, then the empty-state block gets
                    // second.
                    calendarUi(diaryState, diaryDependencies.first as DiaryListActions, null, composer, 0)
                    val emptyStateActions = diaryDependencies.second as DiaryListActions
                    // This block's modifier starts from the bare Modifier, not the padded one, so
                    // the padding and test tag above do not reach it; 6 is its flags value.
                    emptyState(
                        androidx.compose.foundation.layout.k_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 21f, 7),
                        emptyStateActions,
                        composer,
                        6
                    )
                    // p is called with true here, once after both children, whereas the
                    // cached-lambda blocks elsewhere call it with false.
                    composerImpl.p(true)
                }
            }

            // Same single-call shape as case 0, drawing MyDayScreen from a StepState with the
            // alarmListHelper field of MyDayModule.
            5 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    MyDayScreen(
                        primary as StepState,
                        (secondary as MyDayModule).alarmListHelper,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same shape, with MyDayMarker and the contextHolder field of MyDayModule.
            6 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    MyDayMarkerItem(
                        primary as MyDayMarker,
                        (secondary as MyDayModule).contextHolder,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same shape, with AdLoadedState and the activityHolder field; LinkItem is reached
            // through the AttributeUtils alias.
            7 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    AttributeUtils.LinkItem(
                        primary as AdLoadedState,
                        (secondary as MyDayModule).activityHolder,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same skip test as case 0, but what gets drawn depends on a nullable field of
            // primary.
            8 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val source = (primary as SleepListStateProvider).source
                    // A null source draws nothing on this pass, with no placeholder, and the
                    // result is still Unit.
                    if (source != null) {
                        RenderHeader(
                            source,
                            (secondary as SleepListDependencies).activityLauncher,
                            null,
                            composer,
                            0
                        )
                    }
                }
            }

            // Same shape, with SleepListStateLoaded and the sleepDataStore field of
            // SleepListDependencies.
            9 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    SleepListContent(
                        primary as SleepListStateLoaded,
                        (secondary as SleepListDependencies).sleepDataStore,
                        null,
                        composer,
                        0
                    )
                }
            }

            // Same shape, calling b_2.d with RewardGranted and the adDataStore field.
            10 -> {
                val composer = p2 as l_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    com.google.firebase.b_2.d(
                        primary as RewardGranted,
                        (secondary as SleepListDependencies).adDataStore,
                        null,
                        composer,
                        0
                    )
                }
            }

            else -> {
                // Default branch: p1 must be a DefaultRowScope as well as a RowScope, since it is
                // cast to both; primary is the current route string and secondary the tab
                // navigator.
                val rowScope = p1 as RowScope
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()
                // Both casts precede the skip test, so even a skipped pass requires a String and a
                // TabsNavigator.
                val bottomNavController = primary as String
                val tabsNavigator = secondary as TabsNavigator
                // Same widening as case 3, but f is asked about the row scope rather than padding,
                // and the same 0x13 == 18 skip test follows.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).f(rowScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    // Selection is an exact string match against four distinct routes, so at most
                    // one chip is selected, and a route matching none leaves all four unselected.
                    val alarmSelected = "alarm_list/main" == bottomNavController
                    val alarmLabel = StringResourceCalls.C(composer, 2131951678)
                    val rowScopeInstance = rowScope as DefaultRowScope
                    val emptyModifier = androidx.compose.ui.Modifier.Companion
                    val alarmModifier = rowScopeInstance.a(emptyModifier).testTag("main_nav_tab_alarm")
                    val composerImpl = composer as r_2
                    // Each tab repeats this cache block: the click action from K is kept unless
                    // f(tabsNavigator) is true or K gave Composer.Empty, in which case
                    // TabSelectLambda(tabsNavigator, index) replaces it via g0. This block asks f
                    // where case 3 asks h. Indexes run 0 alarm, 1 my day, 2 diary, 3 sleep, in
                    // drawing order.
                    composerImpl.W(5004770)
                    val alarmChanged = composerImpl.f(tabsNavigator)
                    var alarmClick = composerImpl.K()
                    val emptySlot = androidx.compose.runtime.Composer.Empty
                    if (alarmChanged || alarmClick == emptySlot) {
                        alarmClick = TabSelectLambda(tabsNavigator, 0)
                        composerImpl.g0(alarmClick)
                    }
                    val onAlarmClick = alarmClick as UnitAction
                    composerImpl.p(false)
                    // All four chips get the same false, null and 384 arguments; only the selected
                    // flag, click action, third-argument id, modifier and label differ.
                    AppText.SelectableChip(alarmSelected, onAlarmClick, 2131231144, alarmModifier, false, alarmLabel, false, null, composerImpl, 384)

                    // Second tab, index 1. From here the label lookup takes composerImpl rather
                    // than composer, which is the same object cast to r_2.
                    val myDaySelected = "my_day/main" == bottomNavController
                    val myDayLabel = StringResourceCalls.C(composerImpl, 2131952104)
                    val myDayModifier = rowScopeInstance.a(emptyModifier).testTag("main_nav_tab_myday")
                    composerImpl.W(5004770)
                    val myDayChanged = composerImpl.f(tabsNavigator)
                    var myDayClick = composerImpl.K()
                    if (myDayChanged || myDayClick == emptySlot) {
                        myDayClick = TabSelectLambda(tabsNavigator, 1)
                        composerImpl.g0(myDayClick)
                    }
                    val onMyDayClick = myDayClick as UnitAction
                    composerImpl.p(false)
                    AppText.SelectableChip(myDaySelected, onMyDayClick, 2131231143, myDayModifier, false, myDayLabel, false, null, composerImpl, 384)

                    // Third tab, index 2, matched on diary_list/main.
                    val diarySelected = "diary_list/main" == bottomNavController
                    val diaryLabel = StringResourceCalls.C(composerImpl, 2131951790)
                    val diaryModifier = rowScopeInstance.a(emptyModifier).testTag("main_nav_tab_diary")
                    composerImpl.W(5004770)
                    val diaryChanged = composerImpl.f(tabsNavigator)
                    var diaryClick = composerImpl.K()
                    if (diaryChanged || diaryClick == emptySlot) {
                        diaryClick = TabSelectLambda(tabsNavigator, 2)
                        composerImpl.g0(diaryClick)
                    }
                    val onDiaryClick = diaryClick as UnitAction
                    composerImpl.p(false)
                    AppText.SelectableChip(diarySelected, onDiaryClick, 2131231146, diaryModifier, false, diaryLabel, false, null, composerImpl, 384)

                    // Fourth tab, index 3, matched on sleep_list/main. Adding a tab means
                    // repeating the label, modifier, cache block and chip together, so that each W
                    // is still followed by its p(false).
                    val sleepSelected = "sleep_list/main" == bottomNavController
                    val sleepLabel = StringResourceCalls.C(composerImpl, 2131952204)
                    val sleepModifier = rowScopeInstance.a(emptyModifier).testTag("main_nav_tab_sleep")
                    composerImpl.W(5004770)
                    val sleepChanged = composerImpl.f(tabsNavigator)
                    var sleepClick = composerImpl.K()
                    if (sleepChanged || sleepClick == emptySlot) {
                        sleepClick = TabSelectLambda(tabsNavigator, 3)
                        composerImpl.g0(sleepClick)
                    }
                    val onSleepClick = sleepClick as UnitAction
                    composerImpl.p(false)
                    AppText.SelectableChip(sleepSelected, onSleepClick, 2131231147, sleepModifier, false, sleepLabel, false, null, composerImpl, 384)
                }
            }
        }
        // Every branch, including skipped passes and a null sleep source, ends here with Unit, so
        // callers cannot tell from the result whether anything was drawn.
        return Unit
    }
}
