/*
 * Holds five composable lambdas, each with a LazyItemScope receiver, so they can be passed as item
 * content in a lazy list. Three of them draw vertical gaps and two draw full-width description
 * texts. All of them take sizes and colors from ThemeDimens.current and ThemeColors.current when
 * they compose. Because they are vals in an object, each lambda is built once and shared by every
 * caller.
 */
package com.syrorel.shakeit.v7.presentation.alarmtalkshop.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ThemeColors
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

// List item contents shown on the alarm talk shop screen.
internal object ComposableSingletons {
    /**
     * Callers reach these lambdas as ComposableSingletons.AlarmTalkShopScreenKt followed by the
     * lambda's name.
     */
    internal object AlarmTalkShopScreenKt {
        /**
         * This is the only spacer that uses defaultSpacing; the other two use sectionSpacing.
         */
        val spacerLambda1: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(ThemeDimens.current.defaultSpacing())
            )
        }

        /**
         * This lambda has the same body as spacerLambda3, but they are separate values, so editing
         * one leaves the other unchanged.
         */
        val spacerLambda2: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(ThemeDimens.current.sectionSpacing())
            )
        }

        /**
         * The text is padded by defaultSpacing on both sides, fills the width and wraps its
         * height, so long text breaks over several lines. The font size is the description
         * dimension passed through dpToSp.
         */
        val ticketDescription2Lambda: @Composable LazyItemScope.() -> Unit = {
            Text(
                modifier = Modifier
                    .padding(horizontal = ThemeDimens.current.defaultSpacing())
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ThemeColors.current.descriptionContent(),
                fontSize = dpToSp(ThemeDimens.current.descriptionTextSize()),
                text = stringResource(R.string.alarmtalk_message_ticket_description2),
            )
        }

        /**
         * The layout and styling match ticketDescription2Lambda, and only the string resource
         * differs.
         */
        val ticketDescription3Lambda: @Composable LazyItemScope.() -> Unit = {
            Text(
                modifier = Modifier
                    .padding(horizontal = ThemeDimens.current.defaultSpacing())
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ThemeColors.current.descriptionContent(),
                fontSize = dpToSp(ThemeDimens.current.descriptionTextSize()),
                text = stringResource(R.string.alarmtalk_message_ticket_description3),
            )
        }

        /**
         * This is the last of the five lambdas and draws a sectionSpacing-high gap.
         */
        val spacerLambda3: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(ThemeDimens.current.sectionSpacing())
            )
        }
    }
}
