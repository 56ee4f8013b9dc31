/*
 * Fills a lazy column with the settings screen rows. invoke wraps the state holders and callbacks
 * given to the constructor into row content objects, then adds them one at a time with
 * LazyListItemCalls.item. Section titles come from SettingSectionTitle, the text row from
 * SettingTextItem and the button rows from SettingButtonItem. Dividers and one other fixed row
 * reuse shared static lambdas from SettingScreenComposables. Fifteen rows are always added, and
 * two more follow only when showAdditionalItems holds true, so the list has either 15 or 17 rows.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.foundation.lazy.h_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.internal.c_2;

import functions.Callback;
import functions.DialogContent;
import functions.UnitAction;

import kotlin.Unit;

/**
 * Builds the settings list rows in a fixed order; the positions of rows are part of how the list
 * reads, so reordering the calls below reorders the screen.
 */
public final class SettingListContent implements Callback {
    /**
     * Read with getValue on every invoke. It must hold a non-null Boolean, or the cast and
     * unboxing fail.
     */
    public final V0_2 showAdditionalItems;

    /**
     * Passed as the state of the kind 0 section title, paired with adsSection as that row's
     * callback.
     */
    public final V0_2 adsLabel;
    public final Callback adsSection;

    /**
     * Passed as the state of the kind 1 section title, paired with themeSection as that row's
     * callback.
     */
    public final V0_2 themeLabel;
    public final Callback themeSection;

    /**
     * Becomes the onRefresh callback of the SettingTextItem row, which hands it to the loader that
     * row launches.
     */
    public final Callback languageSection;

    /**
     * Becomes the enabled state of that text row, and versionSection becomes its click callback.
     */
    public final V0_2 versionLabel;
    public final Callback versionSection;

    /**
     * Each handler goes to a SettingButtonItem whose kind follows this field order: onAdsClick to
     * kind 0, onThemeClick to 1, onLanguageClick to 2, onVersionClick to 3, and onPrivacyClick to
     * 4. Kind 4 takes that class's default branch.
     */
    public final UnitAction onAdsClick;
    public final UnitAction onThemeClick;
    public final UnitAction onLanguageClick;
    public final UnitAction onVersionClick;
    public final UnitAction onPrivacyClick;

    /**
     * Stores all thirteen references without checks. None is read until invoke runs.
     */
    public SettingListContent(
            V0_2 showAdditionalItems,
            V0_2 adsLabel,
            Callback adsSection,
            V0_2 themeLabel,
            Callback themeSection,
            Callback languageSection,
            V0_2 versionLabel,
            Callback versionSection,
            UnitAction onAdsClick,
            UnitAction onThemeClick,
            UnitAction onLanguageClick,
            UnitAction onVersionClick,
            UnitAction onPrivacyClick) {
        this.showAdditionalItems = showAdditionalItems;
        this.adsLabel = adsLabel;
        this.adsSection = adsSection;
        this.themeLabel = themeLabel;
        this.themeSection = themeSection;
        this.languageSection = languageSection;
        this.versionLabel = versionLabel;
        this.versionSection = versionSection;
        this.onAdsClick = onAdsClick;
        this.onThemeClick = onThemeClick;
        this.onLanguageClick = onLanguageClick;
        this.onVersionClick = onVersionClick;
        this.onPrivacyClick = onPrivacyClick;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be the lazy list scope, or this cast fails.
        h_2 $this$LazyColumn = (h_2) receiver;
        // Rows that capture state or callbacks are wrapped fresh on every list build, marked as
        // tracking, so that new callbacks reach the row.
        DialogContent section1SectionTriggerLambda = new SettingSectionTitle(adsLabel, adsSection, 0);
        c_2 firstSectionLastItemLambda = new c_2(246528230, section1SectionTriggerLambda, true);
        // Static shared lambdas are used as they are, with no fresh wrapper, because they are not
        // built from this object's fields.
        c_2 adsBottomDividerLambda = SettingScreenComposables.lambda1;
        DialogContent section2SectionTriggerLambda = new SettingSectionTitle(themeLabel, themeSection, 1);
        c_2 secondSectionFirstItemLambda = new c_2(-1601257810, section2SectionTriggerLambda, true);
        c_2 themeBottomDividerLambda = SettingScreenComposables.lambda2;
        DialogContent section3TextItemLambda = new SettingTextItem(languageSection, versionLabel, versionSection);
        c_2 thirdSectionLastItemLambda = new c_2(1393634412, section3TextItemLambda, true);
        c_2 versionBottomDividerLambda = SettingScreenComposables.lambda3;
        // The button kind index chooses the label and icon, so it must match the click handler
        // passed with it.
        DialogContent licensesButtonCallbackLambda = new SettingButtonItem(0, onAdsClick);
        c_2 fourthSectionFirstItemLambda = new c_2(93559338, licensesButtonCallbackLambda, true);
        c_2 licensesBottomDividerLambda = SettingScreenComposables.lambda4;
        DialogContent feedbackButtonCallbackLambda = new SettingButtonItem(1, onThemeClick);
        c_2 fourthSectionLastItemLambda = new c_2(-1206515736, feedbackButtonCallbackLambda, true);
        c_2 section4TopDividerLambda = SettingScreenComposables.lambda5;
        // Three shared static rows follow the kind 1 button in sequence: lambda5, lambda6 and
        // lambda7.
        c_2 section4ThirdItemLambda = SettingScreenComposables.lambda6;
        c_2 section5TopDividerLambda = SettingScreenComposables.lambda7;
        DialogContent shareButtonCallbackLambda = new SettingButtonItem(2, onLanguageClick);
        c_2 section5FirstItemLambda = new c_2(-362461685, shareButtonCallbackLambda, true);
        c_2 link1BottomDividerLambda = SettingScreenComposables.lambda8;
        DialogContent link1Callback = new SettingButtonItem(3, onVersionClick);
        c_2 section5SecondItemLambda = new c_2(-1662536759, link1Callback, true);

        // Every row is added with no key and no content type, so rows are identified only by
        // position; inserting a row shifts the identity of every row after it.
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, firstSectionLastItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, adsBottomDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, secondSectionFirstItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, themeBottomDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, thirdSectionLastItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, versionBottomDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, fourthSectionFirstItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, licensesBottomDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, fourthSectionLastItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, section4TopDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, section4ThirdItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, section5TopDividerLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, section5FirstItemLambda, 3);
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, link1BottomDividerLambda, 3);
        // The kind 3 button is the last unconditional row, which brings the list to 15 rows at
        // this point.
        androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, section5SecondItemLambda, 3);

        // The last entry is only listed while the state holds true
        if ((Boolean) showAdditionalItems.getValue()) {
            // When the state holds true, the shared lambda9 row is added first and the kind 4
            // button second, so they end the list as rows 16 and 17. When it holds false, both are
            // left out.
            androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null, SettingScreenComposables.lambda9, 3);
            // The kind 4 wrapper is built only inside this branch, so onPrivacyClick is not
            // wrapped at all while the state holds false.
            DialogContent privacyButtonCallbackLambda = new SettingButtonItem(4, onPrivacyClick);
            androidx.compose.foundation.lazy.LazyListItemCalls.item($this$LazyColumn, null, null,
                    new c_2(-17181484, privacyButtonCallbackLambda, true), 3);
        }

        // Unit is returned to satisfy Callback. The rows are registered through the receiver, not
        // through the return value.
        return Unit.INSTANCE;
    }
}
