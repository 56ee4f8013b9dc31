/*
 * Runs one of two captured bodies chosen by kind. Kind 0 is a box layout's placement step: it
 * places each measured child through BoxCalls.b using the box size held in two int refs and the
 * box alignment. Every other kind fills a NavGraphBuilder with the startup popup destinations,
 * four tab graphs that each have one deep link, and an exit dialog. The six captured values are
 * typed only by their casts in invoke, so their order and types must match what the kind expects.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import java.util.Collections
import kotlin.jvm.internal.Ref
import navargs.ArgumentConfig
import dismissal.AlarmDismisser as MainNavigator
import popup.InitialPopupContent
import routes.GraphContent
import app.ui.DialogResultHandler as RouteNavigator

/**
 * Nothing is checked at construction, so a mismatched capture shows up only as a
 * ClassCastException when invoke runs.
 */
class IndexedCapturingLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only kind 0 is treated specially, and any other value builds the navigation graph.
        when (kind) {
            0 -> {
                // All captured values come from a measure pass; the array must be filled up to its
                // size with non-null placeables, or the cast below throws.
                val placeables = captured1 as Array<Placeable?>
                val measurables = captured2 as List<*>
                val measureScope = captured3 as MeasureScope
                // The refs are read when placement runs, so the width and height the measure step
                // stored in them are the values used.
                val widthRef = captured4 as Ref.IntRef
                val heightRef = captured5 as Ref.IntRef
                // Only the alignment field a of this value is used.
                val measureMode = captured6 as BoxContentAlignment
                val placementScope = p1 as Placeable.PlacementScope

                var index = 0
                val size = placeables.size
                while (index < size) {
                    val p = placeables[index] as Placeable
                    // Each placeable is placed using the measurable at the same index, so
                    // placeables and measurables must stay aligned and of equal length.
                    BoxCalls.b(
                        placementScope, p, measurables[index] as Measurable,
                        measureScope.layoutDirection, widthRef.element, heightRef.element, measureMode.a
                    )
                    index++
                }
                return Unit
            }

            else -> {
                // The order of captured values fixes which navigator each destination below
                // receives; changing the order at construction would wire the screens to the wrong
                // navigator.
                val alarmDialog = captured1 as RouteNavigator
                // captured2 is the only value cast to MainNavigator, and the other five are
                // RouteNavigator.
                val mainNavigator = captured2 as MainNavigator
                val exactAlarm = captured3 as RouteNavigator
                val fullScreen = captured4 as RouteNavigator
                val updateDialog = captured5 as RouteNavigator
                val exitDialog = captured6 as RouteNavigator
                // Destinations are added to the builder in the order of the calls below.
                val arg = p1 as NavGraphBuilder

                // Exact alarm permission
                val composable1 = InitialPopupContent(alarmDialog, 0)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/exact_alarm_permission",
                    null, androidx.compose.runtime.internal.c_2(-554654141, composable1, true), 14
                )

                // Full screen intent permission
                val composable2 = InitialPopupContent(alarmDialog, 1)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/full_screen_intent_permission",
                    null, androidx.compose.runtime.internal.c_2(198981114, composable2, true), 14
                )

                // Force update
                val composable3 = InitialPopupContent(alarmDialog, 2)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/force_update",
                    null, androidx.compose.runtime.internal.c_2(-503614725, composable3, true), 14
                )

                // Optional update
                val composable4 = InitialPopupContent(alarmDialog, 3)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/optional_update",
                    null, androidx.compose.runtime.internal.c_2(-1206210564, composable4, true), 14
                )

                // Notification permission
                val must = ArgumentConfig(12)
                // The query argument is declared, so the route's {can_request_by_system}
                // placeholder can be resolved.
                val namedNav = Collections.singletonList(navArgument("can_request_by_system", must))
                val composable5 = InitialPopupContent(alarmDialog, 4)
                // The last argument is 12 here and 14 elsewhere, matching that this call passes a
                // non-null argument list.
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/notification_permission?can_request_by_system={can_request_by_system}",
                    namedNav, androidx.compose.runtime.internal.c_2(-1908806403, composable5, true), 12
                )

                // Overlay permission
                val composable6 = InitialPopupContent(alarmDialog, 5)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "initial_popup/overlay_permission",
                    null, androidx.compose.runtime.internal.c_2(1683565054, composable6, true), 14
                )

                // Alarm list graph
                emptyList<Any?>()
                // Each tab graph has its own start route, graph route and single deep link, and
                // gets its own captured value: captured2 for alarms, captured3 for my day,
                // captured4 for diary and captured5 for sleep.
                val alarmGraph = GraphContent(mainNavigator, 15)
                androidx.navigation.compose.NavigationComposeCalls.j(
                    arg, "alarm_list/main", "alarm_list",
                    Collections.singletonList(NavDeepLink("shakeit://tab/alarm")), alarmGraph, 500
                )

                // My day graph
                emptyList<Any?>()
                // My day is built by MyDayGraphBuilder with index 5 instead of by GraphContent.
                val myDayGraph = io.ktor.network.sockets.MyDayGraphBuilder(exactAlarm, 5)
                androidx.navigation.compose.NavigationComposeCalls.j(
                    arg, "my_day/main", "my_day",
                    Collections.singletonList(NavDeepLink("shakeit://tab/myday")), myDayGraph, 500
                )

                // Diary graph
                emptyList<Any?>()
                val diaryGraph = GraphContent(fullScreen, 23)
                androidx.navigation.compose.NavigationComposeCalls.j(
                    arg, "diary_list/main", "diary_list",
                    Collections.singletonList(NavDeepLink("shakeit://tab/diary")), diaryGraph, 500
                )

                // Sleep list graph
                emptyList<Any?>()
                val sleepGraph = GraphContent(updateDialog, 1)
                androidx.navigation.compose.NavigationComposeCalls.j(
                    arg, "sleep_list/main", "sleep_list",
                    Collections.singletonList(NavDeepLink("shakeit://tab/sleep_list")), sleepGraph, 500
                )

                // Exit dialog
                val exitComposable = IndexedScopeContentLambda(exitDialog, 3)
                androidx.navigation.compose.NavigationComposeCalls.i(
                    arg, "exit_dialog", null,
                    androidx.compose.runtime.internal.c_2(-1967155707, exitComposable, true), 14
                )

                return Unit
            }
        }
    }
}
