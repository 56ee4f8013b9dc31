/*
 * Draws one clickable row that shows the alarm's current mission and opens the mission picker when
 * tapped. The tap callback builds the route "edit_alarm/select_mission_dialog?mission=" plus the
 * mission's wireName. It is cached and rebuilt only when state or missionHolder changes. Inside
 * the row, a weighted column holds a fixed title and the mission's name, followed by a box with
 * the mission picture and, for every mission except Random, a badge icon. Each layout node is set
 * up in the same fixed order (measure policy, locals, key hash, modifier), and the closing p calls
 * at the end must match the nodes opened above them.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import androidx.compose.runtime.*
import composeutil.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.datastore.preferences.protobuf.StringResourceCalls

import com.syrorel.shakeit.v8.core.type.Mission
import com.syrorel.shakeit.v8.feature.editalarm.main.MissionSelectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconsKt.SmallIcon
import androidx.compose.material3.j
import androidx.compose.material3.l
import androidx.compose.ui.P

import kotlin.NoWhenBranchMatchedException

class AlarmMissionContent(
    @JvmField val state: NavigatorHolder,
    @JvmField val missionHolder: MissionSelectionState
) : (androidx.compose.runtime.l_2, Int) -> Any {
    override fun invoke(composer: androidx.compose.runtime.l_2, changed: Int): Any {

        // When the low two bits of changed equal 2 and z() reports true, the whole body is skipped
        // and only Q() runs, so nothing below is rebuilt.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
        } else {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(-1633490746)

            val state = this.state
            val missionHolder = this.missionHolder

            // Boolean `or` does not short-circuit, so f is called for both state and missionHolder
            // even when the first call already returned true.
            val changed3 = composerImpl.f(state) or composerImpl.f(missionHolder)
            var rememberedValue = composerImpl.K()
            // The cached lambda is reused unless an argument changed or the slot still holds
            // Composer.Empty, which is the case on the first pass.
            if (changed3 || rememberedValue === androidx.compose.runtime.Composer.Empty) {

                // The lambda reads missionHolder.mission when it runs, not when it is built, so it
                // uses the mission current at click time. wireName is appended without URL
                // encoding. launchSingleTop keeps repeated taps from stacking duplicate copies of
                // the dialog destination.
                val value = { state.navigator.navigator.navigate("edit_alarm/select_mission_dialog?mission=" + missionHolder.mission.wireName) { launchSingleTop = true } }
                composerImpl.g0(value)
                rememberedValue = value
            }

            // An unchecked cast; it is correct only because the remembered slot for this position
            // holds only the lambda stored just above.
            val onNextClick = rememberedValue as () -> Unit
            composerImpl.p(false)

            val modifierCompanion = androidx.compose.ui.Modifier.Companion

            // Clickable outer row
            val rowModifier = androidx.compose.foundation.layout.k_2.p(
                d0_2.p(
                    d0_2.d(
                        androidx.compose.foundation.FoundationCalls.clickable(15, onNextClick, modifierCompanion, null, false),
                        1.0f
                    ),
                    3
                ),
                16f,
                0.0f,
                2
            )
            val alignment = androidx.compose.ui.Alignment.CenterVertically
            val rowMeasurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, alignment, composerImpl, 48)
            val rowHash = composerImpl.T
            // Folds the 64-bit value into an Int by XORing its high half into its low half. For
            // example, 0x1_0000_0002 gives 0x1_0000_0003, which truncates to 3.
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocalMap = composerImpl.l()
            val rowMaterialized = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
            val factory = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            y_2.G(setMeasurePolicy, composerImpl, rowMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            y_2.G(setLocalMap, composerImpl, rowLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only when S is set or the stored value differs from the
            // computed one, so an unchanged row does no extra write.
            if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                composeutil.ComposeSupport.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composerImpl, rowMaterialized)

            // Weighted text column
            val paddedModifier = androidx.compose.foundation.layout.k_2.r(
                modifierCompanion,
                0.0f,
                0.0f,
                12f,
                0.0f,
                11
            )
            if (!(1.0f > 0.0)) {
                y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true lets the column take all row width left after
            // the box, so long mission names do not push the image off the row.
            val columnModifier = paddedModifier.P(LayoutWeightElement(1.0f, true))
            val columnMeasurePolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                androidx.compose.foundation.layout.j.c,
                androidx.compose.ui.Alignment.Start,
                composerImpl,
                0
            )
            // Same hash folding as for the row, repeated for the column node.
            val columnHash = composerImpl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocalMap = composerImpl.l()
            val columnMaterialized = androidx.compose.ui.k_2.c(composerImpl, columnModifier)
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.j0()
            }
            y_2.G(setMeasurePolicy, composerImpl, columnMeasurePolicy)
            y_2.G(setLocalMap, composerImpl, columnLocalMap)
            if (composerImpl.S || composerImpl.K() != columnKeyHash) {
                composeutil.ComposeSupport.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            y_2.G(setModifier, composerImpl, columnMaterialized)

            // The title comes from one fixed string resource, independent of the mission.
            val string = StringResourceCalls.C(composerImpl, 2131951666)
            val typographyLocal = N2.a

            AppText.StyledText(
                string,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                (composerImpl.j(typographyLocal) as L2_2).j,
                false,
                composerImpl,
                0,
                3072,
                188414
            )

            // Read once here and reused for the name, the background and the badge, so all three
            // always describe the same mission.
            val mission = missionHolder.mission

            // Missions are matched by identity against each singleton, not with a `when` over a
            // sealed type. A Mission value outside these five throws NoWhenBranchMatchedException,
            // so adding a mission needs a new branch here, at the background choice and at the
            // badge choice.
            val string2 = StringResourceCalls.C(
                composerImpl,
                if (mission == Mission.Shake.INSTANCE) 2131952022 else if (mission == Mission.Blow.INSTANCE) 2131952019 else if (mission == Mission.Touch.INSTANCE) 2131952023 else if (mission == Mission.OneTouch.INSTANCE) 2131952020 else if (mission == Mission.Random.INSTANCE) {
                    2131952021
                } else {
                    throw NoWhenBranchMatchedException()
                }
            )
            val modifier2 = androidx.compose.foundation.layout.k_2.r(
                modifierCompanion,
                0.0f,
                4f,
                0.0f,
                0.0f,
                13
            )
            val bodyStyle = (composerImpl.j(typographyLocal) as L2_2).l
            val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a

            AppText.StyledText(
                string2,
                modifier2,
                androidx.compose.material3.ColorSchemeValues.f(composerImpl.j(colorSchemeLocal)),
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                bodyStyle,
                false,
                composerImpl,
                48,
                3072,
                188408
            )
            // This p(true) comes after the second text and before the box setup. Moving it would
            // change where the box node is placed relative to the column.
            composerImpl.p(true)

            // Mission image box
            val modifier3 = d0_2.j(
                modifierCompanion,
                56f
            )
            val alignment2 = androidx.compose.ui.Alignment.Center
            val boxMeasurePolicy = androidx.compose.foundation.layout.BoxCalls.d(alignment2, false)
            val boxHash = composerImpl.T
            // Same hash folding again, for the box node.
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocalMap = composerImpl.l()
            val boxMaterialized = androidx.compose.ui.k_2.c(composerImpl, modifier3)
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(
                    factory
                )
            } else {
                composerImpl.j0()
            }
            y_2.G(setMeasurePolicy, composerImpl, boxMeasurePolicy)
            y_2.G(setLocalMap, composerImpl, boxLocalMap)
            if (composerImpl.S || composerImpl.K() != boxKeyHash) {
                composeutil.ComposeSupport.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            y_2.G(setModifier, composerImpl, boxMaterialized)

            // Each mission has its own background picture, including Random.
            val backgroundRes = if (mission == Mission.Shake.INSTANCE) 2131231211 else if (mission == Mission.Touch.INSTANCE) 2131231215 else if (mission == Mission.Blow.INSTANCE) 2131231209 else if (mission == Mission.OneTouch.INSTANCE) 2131231213 else if (mission == Mission.Random.INSTANCE) {
                2131231160
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The painter is rebuilt from the chosen resource id each pass, so changing the
            // mission swaps the picture without any other state.
            val backgroundPainter = org.slf4j.helpers.i_2.A(backgroundRes, composerImpl, 0)
            val modifier4 = d0_2.j(
                modifierCompanion,
                46f
            )
            val shape = androidx.compose.foundation.shape.CircleShape

            // The picture is clipped to CircleShape and filled with a color-scheme background
            // before drawing, so transparent areas show that color inside the circle. It is
            // centered in the box by alignment2.
            AppText.PainterImage(
                backgroundPainter,
                androidx.compose.foundation.FoundationCalls.background(
                    androidx.compose.ui.draw.DrawModifiers.clip(modifier4, shape),
                    androidx.compose.material3.ColorSchemeValues.j(composerImpl.j(colorSchemeLocal)),
                    GraphicsCalls.a
                ),
                alignment2,
                androidx.compose.ui.layout.j.a,
                null,
                false,
                composerImpl,
                27696,
                96
            )

            // Badge icon, not shown for the random mission
            composerImpl.W(356155208)
            // The badge is emitted only for non-Random missions. Random therefore shows just the
            // background picture.
            if (mission != Mission.Random.INSTANCE) {
                val tint = androidx.compose.material3.ColorSchemeValues.d(composerImpl.j(colorSchemeLocal))
                // The Random branch can never be taken here because the surrounding check already
                // excludes Random; it only keeps the chain exhaustive.
                val iconRes = if (mission == Mission.Shake.INSTANCE) 2131231166 else if (mission == Mission.Blow.INSTANCE) 2131231102 else if (mission == Mission.Touch.INSTANCE) 2131231171 else if (mission == Mission.OneTouch.INSTANCE) 2131231157 else if (mission == Mission.Random.INSTANCE) {
                    2131231160
                } else {
                    throw NoWhenBranchMatchedException()
                }
                val iconPainter = org.slf4j.helpers.i_2.A(iconRes, composerImpl, 0)
                val iconModifier = androidx.compose.foundation.layout.k_2.n(modifierCompanion, 1f)
                val iconAlignment = androidx.compose.ui.Alignment.BottomEnd
                // The badge sits at the box's BottomEnd corner over the picture, on a circular
                // background from the color scheme, tinted with another scheme color.
                SmallIcon(

                    iconPainter,
                    androidx.compose.foundation.FoundationCalls.background(

                        androidx.compose.foundation.layout.DefaultBoxScope.a.a(

                            iconModifier,

                            iconAlignment
                        ),

                        androidx.compose.material3.ColorSchemeValues.c(composerImpl.j(colorSchemeLocal)),
                        shape
                    ),

                    tint,
                    composerImpl,
                    384,
                    0
                )
            }
            // These three p calls close what was opened above in reverse order: the badge
            // condition, the box and the row. All three are needed to keep the calls balanced.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // Unit is returned as Any to satisfy the declared function type.
        return Unit
    }
}
