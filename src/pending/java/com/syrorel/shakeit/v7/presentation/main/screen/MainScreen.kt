/*
 * Builds the app's main screen in Jetpack Compose. A full-size Box stacks four layers: the head of
 * a startup-dialog queue, a column with the selected tab's content above the bottom tab bar, a
 * ticket-taken dialog, and an exit-confirmation dialog. Every input arrives as a Compose State or
 * a plain value, and every user action leaves through a callback, so these composables keep no
 * state of their own and only read values while composing. The exit dialog shows a fixed message
 * and two buttons, and below them either a placeholder image or a native ad inflated from an XML
 * layout and bound to the ad's assets.
 */
package com.syrorel.shakeit.v7.presentation.main.screen

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.model.Tab
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.dialog.HorizontalButtonLayout
import com.syrorel.shakeit.v7.presentation.main.InitialDialogType
import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import com.syrorel.shakeit.v7.presentation.main.alarmlist.screen.AlarmListScreen
import com.syrorel.shakeit.v7.presentation.main.enteralarmtalk.screen.EnterAlarmTalkScreen
import com.syrorel.shakeit.v7.presentation.main.myday.screen.MyDayScreen
import com.syrorel.shakeit.v7.presentation.main.shop.screen.ShopScreen
import myday.DreamEntity
import myday.SleepSegment
import shop.InventoryItem
import shop.ShopItem
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme

/**
 * Reads only selectedTabState itself and passes every other parameter unchanged to one child
 * composable, grouped by tab or dialog. Passing State objects instead of their values moves each
 * read into whichever callee performs it. A change then recomposes the scope that read the value
 * rather than forcing MainScreen to rebuild its whole tree. Plain values such as sleepVisible and
 * profileImageResId can only change through a recomposition of MainScreen itself.
 */
@Composable
fun MainScreen(
    initialDialogQueueState: State<List<InitialDialogType>>,
    selectedTabState: State<Tab>,
    switchAlarmTalkState: State<Boolean>,
    bottomTabBadgeState: State<Set<Tab>>,
    showExitConfirmDialogState: State<Boolean>,
    exitConfirmNativeAdState: State<NativeAdState?>,
    overlayPermissionNameProvider: suspend () -> CharSequence,
    ticketTakenQuantityState: State<Int>,
    onInitialDialogClick: (InitialDialogType, Boolean?) -> Unit,
    onTabClick: (Tab) -> Unit,
    onFinishClick: () -> Unit,
    onExitConfirmDialogDismissClick: () -> Unit,
    onTicketTakenDialogDismiss: () -> Unit,
    morningCallInfoState: State<MorningCallInfo>,
    alarmListState: State<List<AlarmEntity>>,
    nextAlarmRemainTimeState: State<Long>,
    alarmListNativeAdState: State<NativeAdState>,
    onAlarmItemClick: (AlarmEntity, BedtimeInfo) -> Unit,
    onAddButtonClick: () -> Unit,
    onSettingButtonClick: () -> Unit,
    onAlarmOnChanged: (AlarmEntity, Boolean) -> Unit,
    onDeleteRequest: (AlarmEntity) -> Unit,
    @DrawableRes profileImageResId: Int,
    nicknameState: State<String>,
    selectedLanguageState: State<String>,
    onEnterAlarmTalkCtaClick: () -> Unit,
    showAlarmTalkTermsOfUseDialogState: State<Boolean>,
    alarmTalkAdLoadingState: State<Boolean>,
    onNicknameChanged: (String) -> Unit,
    onLanguageClick: (String) -> Unit,
    onAlarmTalkTermsOfUseAgreeClick: () -> Unit,
    onAlarmTalkTermsOfUseDismissRequest: () -> Unit,
    requestConsentFormAction: () -> Unit,
    sleepVisible: Boolean,
    sleepSegmentState: State<SleepSegment?>,
    sleepOnState: State<Boolean>,
    stepCountState: State<Int>,
    stepOnState: State<Boolean>,
    drinkAmountState: State<LiquidVolume?>,
    myDayNativeAdState: State<NativeAdState>,
    dreamVisibleState: State<Boolean>,
    dreamState: State<DreamEntity?>,
    onSleepClick: () -> Unit,
    onStepClick: () -> Unit,
    onDrinkClick: () -> Unit,
    onDreamClick: (DreamEntity?) -> Unit,
    shopCurrentTicketQuantityState: State<Int>,
    shopAdRemoveItemListState: State<List<ShopItem>>,
    shopShowingConfirmDialogShopItem: State<ShopItem?>,
    shopValidAdFreeInventoryItemState: State<Set<InventoryItem>?>,
    inAppProductListState: State<List<SkuDetails>?>,
    shopAdLoadingState: State<Boolean>,
    shopAdRewardTakenState: State<Boolean?>,
    shopRewardQuantityState: State<Int?>,
    onInAppProductItemClick: (SkuDetails) -> Unit,
    onShopItemClick: (ShopItem) -> Unit,
    buyShopItemAction: (ShopItem) -> Unit,
    onShopRewardClick: () -> Unit,
) {
    // Later children of this Box draw above earlier ones, so the tab column sits above
    // InitialDialog's slot and below the two dialogs declared after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Composed outside the tab switch, so a queued startup dialog appears whichever tab is
        // selected.
        InitialDialog(
            initialDialogQueueState = initialDialogQueueState,
            overlayPermissionNameProvider = overlayPermissionNameProvider,
            onInitialDialogClick = onInitialDialogClick,
            requestConsentFormAction = requestConsentFormAction,
        )

        // Reading the value here makes MainScreen recompose on every tab change, and that single
        // snapshot drives both the background colour and the content branch below.
        val selectedTab = selectedTabState.value
        // The background uses tabSelectedColor only on the Alarm tab and tabUnselectedColor on
        // every other tab. For example, switching from Alarm to Shop changes the colour behind
        // both the content area and the bottom bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (selectedTab == Tab.Alarm) LocalShakeItColors.current.tabSelectedColor else LocalShakeItColors.current.tabUnselectedColor)
        ) {
            // Tab content takes the space left above the bottom tab bar
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // Any Tab value not matched here composes nothing in the weighted area, leaving
                // only the column background visible there.
                when (selectedTab) {
                    // Receives the alarm list, next-alarm countdown, ad state and all per-alarm
                    // callbacks, so item clicks, toggles and deletions are all handled through the
                    // caller.
                    Tab.Alarm -> AlarmListScreen(
                        morningCallInfoState = morningCallInfoState,
                        alarmListState = alarmListState,
                        nextAlarmRemainTimeState = nextAlarmRemainTimeState,
                        alarmListNativeAdState = alarmListNativeAdState,
                        onAlarmItemClick = onAlarmItemClick,
                        onAddButtonClick = onAddButtonClick,
                        onSettingButtonClick = onSettingButtonClick,
                        onAlarmOnChanged = onAlarmOnChanged,
                        onDeleteRequest = onDeleteRequest,
                    )

                    // The terms-of-use dialog flag and its agree or dismiss callbacks are passed
                    // down, so that dialog is shown from inside this tab and disappears whenever
                    // another tab is selected.
                    Tab.EnterAlarmTalk -> {
                        EnterAlarmTalkScreen(
                            profileImageResId = profileImageResId,
                            nicknameState = nicknameState,
                            selectedLanguageState = selectedLanguageState,
                            showAlarmTalkTermsOfUseDialogState = showAlarmTalkTermsOfUseDialogState,
                            alarmTalkAdLoadingState = alarmTalkAdLoadingState,
                            onEnterAlarmTalkCtaClick = onEnterAlarmTalkCtaClick,
                            onNicknameChanged = onNicknameChanged,
                            onLanguageClick = onLanguageClick,
                            onAlarmTalkTermsOfUseAgreeClick = onAlarmTalkTermsOfUseAgreeClick,
                            onAlarmTalkTermsOfUseDismissRequest = onAlarmTalkTermsOfUseDismissRequest,
                        )
                    }

                    // myDayNativeAdState is passed as the callee's nativeAdState. sleepVisible is
                    // the only plain Boolean in this group, so it changes only when MainScreen
                    // recomposes.
                    Tab.MyDay -> {
                        MyDayScreen(
                            sleepVisible = sleepVisible,
                            sleepSegmentState = sleepSegmentState,
                            sleepOnState = sleepOnState,
                            stepCountState = stepCountState,
                            stepOnState = stepOnState,
                            drinkAmountState = drinkAmountState,
                            nativeAdState = myDayNativeAdState,
                            dreamVisibleState = dreamVisibleState,
                            dreamState = dreamState,
                            onSleepClick = onSleepClick,
                            onStepClick = onStepClick,
                            onDrinkClick = onDrinkClick,
                            onDreamClick = onDreamClick,
                        )
                    }

                    // Ticket quantity, ad-removal items, inventory, in-app products and reward
                    // state all go to the shop screen, along with the purchase and reward
                    // callbacks.
                    Tab.Shop -> {
                        ShopScreen(
                            shopCurrentTicketQuantityState = shopCurrentTicketQuantityState,
                            shopAdRemoveItemListState = shopAdRemoveItemListState,
                            shopShowingConfirmDialogShopItem = shopShowingConfirmDialogShopItem,
                            shopValidAdFreeInventoryItemState = shopValidAdFreeInventoryItemState,
                            inAppProductListState = inAppProductListState,
                            shopAdLoadingState = shopAdLoadingState,
                            shopAdRewardTakenState = shopAdRewardTakenState,
                            shopRewardQuantityState = shopRewardQuantityState,
                            onInAppProductItemClick = onInAppProductItemClick,
                            onShopItemClick = onShopItemClick,
                            buyShopItemAction = buyShopItemAction,
                            onShopRewardClick = onShopRewardClick,
                        )
                    }

                    else -> {}
                }
            }
            // Placed after the weighted Box, so the bar keeps its own measured height at the
            // bottom and the content area takes the remaining space. The badge set and
            // switchAlarmTalkState are forwarded unread.
            BottomTab(
                selectedTabState = selectedTabState,
                switchAlarmTalkState = switchAlarmTalkState,
                bottomTabBadgeState = bottomTabBadgeState,
                onTabClick = onTabClick,
            )
        }

        // Composed on every pass regardless of tab, with only the quantity state and dismiss
        // callback. Whether anything shows is decided inside the callee.
        TicketTakenDialog(
            ticketTakenQuantityState = ticketTakenQuantityState,
            onTicketTakenDialogDismiss = onTicketTakenDialogDismiss,
        )

        // Declared last, so it draws above every other layer in this Box.
        ExitConfirmDialog(
            showExitConfirmDialogState = showExitConfirmDialogState,
            exitConfirmNativeAdState = exitConfirmNativeAdState,
            onFinishClick = onFinishClick,
            onExitConfirmDialogDismissClick = onExitConfirmDialogDismissClick,
        )
    }
}

/**
 * Shows at most one startup dialog, always the first element of the queue. Nothing here removes
 * that element, so the next dialog appears only after the list held by initialDialogQueueState
 * changes, for example after a click reported through onInitialDialogClick.
 */
@Composable
fun InitialDialog(
    initialDialogQueueState: State<List<InitialDialogType>>,
    overlayPermissionNameProvider: suspend () -> CharSequence,
    onInitialDialogClick: (InitialDialogType, Boolean?) -> Unit,
    requestConsentFormAction: () -> Unit,
) {
    // With an empty queue nothing is composed, and this check also keeps the index read below from
    // failing on an empty list.
    if (initialDialogQueueState.value.isNotEmpty()) {
        // Dispatches on the head element. For a queue of [OptionalUpdate, NotificationPermission],
        // only OptionalUpdateDialog is composed until OptionalUpdate leaves the head.
        when (initialDialogQueueState.value[0]) {
            // Each dialog branch receives the same two-argument callback, so the receiver tells
            // the dialogs apart by the InitialDialogType it is given along with the Boolean?.
            InitialDialogType.ExactAlarmPermission -> {
                ExactAlarmPermissionDialog(onInitialDialogClick = onInitialDialogClick)
            }

            InitialDialogType.ForceUpdate -> {
                ForceUpdateDialog(onInitialDialogClick = onInitialDialogClick)
            }

            InitialDialogType.OptionalUpdate -> {
                OptionalUpdateDialog(onInitialDialogClick = onInitialDialogClick)
            }

            InitialDialogType.NotificationPermission -> {
                NotificationPermissionDialog(onInitialDialogClick = onInitialDialogClick)
            }

            // Only this dialog also receives the suspend provider, which yields the permission
            // name as a CharSequence for its text.
            InitialDialogType.OverlayPermission -> {
                OverlayPermissionDialog(
                    overlayPermissionNameProvider = overlayPermissionNameProvider,
                    onInitialDialogClick = onInitialDialogClick,
                )
            }

            // ConsentForm draws no composable. It only invokes the supplied action, which runs
            // once each time this branch enters composition while ConsentForm is at the head of the queue.
            InitialDialogType.ConsentForm -> {
                // The constant Unit key keeps the effect from restarting on ordinary
                // recompositions. If the head changes to another type before the coroutine starts,
                // the effect is cancelled with the branch.
                LaunchedEffect(Unit) {
                    requestConsentFormAction()
                }
            }

            else -> {}
        }
    }
}

/**
 * Nothing is drawn while showExitConfirmDialogState is false. When it is true, a Dialog window
 * opens with a message card and, below it, an ad area whose content depends on
 * exitConfirmNativeAdState.
 */
@Composable
fun ExitConfirmDialog(
    showExitConfirmDialogState: State<Boolean>,
    exitConfirmNativeAdState: State<NativeAdState?>,
    onFinishClick: () -> Unit,
    onExitConfirmDialogDismissClick: () -> Unit,
) {
    if (showExitConfirmDialogState.value) {
        // Back press routes to the same dismiss callback as the cancel button, while taps outside
        // are ignored. usePlatformDefaultWidth = false lets the content set the width, so the
        // horizontal padding below decides the side margins.
        Dialog(
            onDismissRequest = { onExitConfirmDialogDismissClick() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // The outer column stacks the message card and the ad area vertically and centres them
            // horizontally within the dialog window.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The padding comes before fillMaxWidth and background, so the rounded background
                // is drawn inside the margin. heightIn caps the card at dialogMaxHeight even if
                // the text or buttons would want more.
                Column(
                    modifier = Modifier
                        .padding(horizontal = ShakeItTheme.dimens.dialogPadding)
                        .fillMaxWidth()
                        .heightIn(max = ShakeItTheme.dimens.dialogMaxHeight)
                        .wrapContentHeight()
                        .background(
                            ShakeItTheme.colors.dialogBackground,
                            RoundedCornerShape(ShakeItTheme.dimens.dialogCornerRadius)
                        )
                ) {
                    // Long translations are cut to three lines with an ellipsis rather than
                    // growing the card past its height cap.
                    Text(
                        text = stringResource(id = R.string.dialog_message_exit),
                        modifier = Modifier
                            .padding(
                                start = ShakeItTheme.dimens.dialogPadding,
                                top = ShakeItTheme.dimens.dialogPadding,
                                end = ShakeItTheme.dimens.dialogPadding,
                                bottom = ShakeItTheme.dimens.dialogPadding,
                            )
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = ShakeItTheme.colors.color,
                        fontSize = z0(ShakeItTheme.dimens.dialogMessageTextSize),
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )

                    // The left button (exit) calls onFinishClick, and the right button (cancel)
                    // calls the dismiss callback also used for back presses.
                    HorizontalButtonLayout(
                        leftButtonText = stringResource(id = R.string.dialog_label_action_exit),
                        rightButtonText = stringResource(id = R.string.dialog_label_action_cancel),
                        onClickLeft = { onFinishClick() },
                        onClickRight = { onExitConfirmDialogDismissClick() }
                    )
                }

                // Copied into a local so the when below can smart-cast it and read .ad from the
                // same snapshot in both checks.
                val exitConfirmAdState = exitConfirmNativeAdState.value
                when (exitConfirmAdState) {
                    // No ad state yet: show the placeholder image
                    null -> {
                        // Uses the same top padding, side padding and height as the ad view, so
                        // the dialog keeps the same size when a loaded ad replaces the
                        // placeholder.
                        Box(
                            modifier = Modifier
                                .padding(top = ShakeItTheme.dimens.dialogAdTopPadding)
                                .padding(horizontal = ShakeItTheme.dimens.dialogPadding)
                                .fillMaxWidth()
                                .height(ShakeItTheme.dimens.dialogAdHeight)
                                .background(
                                    ShakeItTheme.colors.adPlaceholderBackground,
                                    RoundedCornerShape(ShakeItTheme.dimens.dialogAdCornerRadius)
                                ),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // Aligned to the bottom centre of the box by contentAlignment and kept
                            // at its intrinsic size.
                            Image(
                                painter = painterResource(id = R.drawable.img_placeholder_ad_skon),
                                contentDescription = null,
                                modifier = Modifier.wrapContentSize(),
                            )
                        }
                    }

                    else -> {
                        // A non-null state whose ad is null draws nothing and reserves no space,
                        // so the dialog is then shorter than with the placeholder.
                        val ad = exitConfirmAdState.ad
                        if (ad != null) {
                            // factory inflates the layout once, with no parent and without
                            // attaching it. update runs after inflation and again on later
                            // recompositions, rebinding the views to whichever ad the lambda
                            // captured.
                            AndroidView(
                                factory = { context ->
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.layout_exit_confirm_ad_view, null, false)
                                },
                                modifier = Modifier
                                    .padding(top = ShakeItTheme.dimens.dialogAdTopPadding)
                                    .padding(horizontal = ShakeItTheme.dimens.dialogPadding)
                                    .fillMaxWidth()
                                    .height(ShakeItTheme.dimens.dialogAdHeight)
                                    .background(
                                        ShakeItTheme.colors.dialogBackground,
                                        RoundedCornerShape(ShakeItTheme.dimens.dialogCornerRadius)
                                    ),
                                update = { view ->
                                    val adView = view.findViewById<NativeAdView>(R.id.adView)
                                    val adAppIcon = view.findViewById<ImageView>(R.id.adAppIcon)
                                    val adHeadLine = view.findViewById<TextView>(R.id.adHeadLine)
                                    val adBody = view.findViewById<TextView>(R.id.adBody)
                                    val adStarRating =
                                        view.findViewById<RatingBar>(R.id.adStarRating)
                                    val adCallToAction =
                                        view.findViewById<TextView>(R.id.adCallToAction)

                                    val icon = ad.icon?.drawable
                                    if (icon == null) {
                                        // A missing icon hides its view with GONE, so the layout
                                        // closes the gap instead of showing an empty image slot.
                                        adAppIcon.visibility = View.GONE
                                    } else {
                                        adAppIcon.visibility = View.VISIBLE
                                        // VISIBLE is set explicitly because the same view is
                                        // reused across updates and may have been hidden by an
                                        // earlier ad without an icon.
                                        adAppIcon.setImageDrawable(icon)
                                    }

                                    adHeadLine.text = ad.headline ?: ""
                                    adBody.text = ad.body ?: ""

                                    val starRating = ad.starRating
                                    if (starRating == null) {
                                        // A null rating hides the bar, and headline, body and
                                        // call-to-action fall back to empty text instead of null.
                                        adStarRating.visibility = View.GONE
                                    } else {
                                        adStarRating.visibility = View.VISIBLE
                                        // The rating is converted to Float for RatingBar, so 4.5
                                        // becomes 4.5f. After this, the asset views are registered
                                        // on the NativeAdView, and setNativeAd(ad) is called only
                                        // at the end of this block.
                                        adStarRating.rating = starRating.toFloat()
                                    }

                                    adCallToAction.text = ad.callToAction ?: ""

                                    adView.iconView = adAppIcon
                                    adView.headlineView = adHeadLine
                                    adView.bodyView = adBody
                                    adView.callToActionView = adCallToAction
                                    adView.starRatingView = adStarRating

                                    adView.setNativeAd(ad)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
