/*
 * Renders a scrollable Compose summary screen with these parts: a header showing either a reward
 * ticket or the mission badge, an optional countdown to the next alarm, a dream prompt or dream
 * card, a medium-rectangle banner ad with a placeholder, an ad-removal button, and sleep, step and
 * water cards. AfterAlarmScreen receives State holders and click callbacks from its caller. It
 * hands each State to the card that reads it, so a change recomposes that card. The cards share
 * one layout: a rounded clickable card with an icon and title row, a value row and a trailing
 * arrow. Colours and sizes come from the theme composition locals. Numbers are formatted with the
 * default-locale NumberFormat and PluralFormat.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm.screen

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.layout.showMediumRectangleBannerAd
import com.syrorel.shakeit.v7.util.PluralFormat
import date.DateConverter
import record.DreamEntity
import record.SleepSegment
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Places a fixed app bar above a scrolling column in this order: header, optional next-alarm card,
 * dream section, ad, ad-removal button, optional sleep card, step card, water card. Only
 * nextAlarmRemainTimeState and dreamVisibleState are read here, because they decide whether a
 * section appears. The other states are passed down unread, so their changes recompose only the
 * card that reads them. Clicks are never handled here; each child forwards its tap to the matching
 * callback.
 */
@Composable
fun AfterAlarmScreen(
  lifecycleOwner: LifecycleOwner,
  mission: Mission,
  rewardTicketQuantity: Int,
  sleepVisible: Boolean,
  sleepSegmentState: State<SleepSegment?>,
  sleepOnState: State<Boolean>,
  stepCountState: State<Int?>,
  stepOnState: State<Boolean>,
  drinkAmountState: State<LiquidVolume>,
  dreamVisibleState: State<Boolean>,
  dreamState: State<DreamEntity?>,
  adViewState: State<AdView?>,
  nextAlarmRemainTimeState: State<Long?>,
  onCloseClick: () -> Unit,
  onSleepClick: () -> Unit,
  onStepClick: () -> Unit,
  onDrinkClick: () -> Unit,
  onAdRemoveClick: () -> Unit,
  onDreamClick: (DreamEntity?) -> Unit,
) {
  // The status bar colour is set again on every recomposition. It uses the same background colour
  // as the outer Column, so the bar and the screen match.
  val systemUiController = rememberSystemUiController()
  systemUiController.setStatusBarColor(LocalShakeItColors.current.background)
  // Measured size of the screen content, updated on every layout pass
  val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
  val dimensions = LocalShakeItDimensions.current

  // The app bar sits outside the scrolling column, so it stays in place while the cards below it
  // scroll.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalShakeItColors.current.background)
      .onGloballyPositioned { sizeState.value = it.size }
  ) {
    AfterAlarmAppBar(
      onCloseClick = onCloseClick,
    )
    // verticalScroll with a remembered ScrollState keeps the scroll position across
    // recompositions. The column's visible height is bounded by the outer Column, which fills the
    // screen.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(modifier = Modifier.height(dimensions.spaceLarge))
      TopPlaceholder(
        mission = mission,
        rewardTicketQuantity = rewardTicketQuantity,
      )
      // The spacer sits inside the let, so no gap is left when there is no next alarm (the state
      // holds null).
      nextAlarmRemainTimeState.value?.let { nextAlarmRemainTime ->
        Spacer(modifier = Modifier.height(dimensions.spaceLarge))
        NextAlarmItem(
          nextAlarmRemainTime = nextAlarmRemainTime,
        )
      }
      Spacer(modifier = Modifier.height(dimensions.spaceLarge))
      // The two dream composables check opposite conditions. DreamPromotionItem draws only when
      // the dream or its content is null. DreamItem draws only when both are present. So exactly
      // one of them appears. Each click lambda reads dreamState.value when the tap happens, so the
      // callback gets the current dream, which is null when the prompt is tapped before any dream
      // exists.
      if (dreamVisibleState.value) {
        DreamPromotionItem(
          dreamState = dreamState,
          onClick = { onDreamClick(dreamState.value) },
        )
        DreamItem(
          valueState = dreamState,
          onClick = { onDreamClick(dreamState.value) },
        )
        Spacer(modifier = Modifier.height(dimensions.spaceSmall))
      }
      // The ad block is always composed. Its placeholder keeps a medium-rectangle-sized space
      // until a banner loads.
      AdLayout(
        lifecycleOwner = lifecycleOwner,
        adViewState = adViewState,
      )
      Spacer(modifier = Modifier.height(dimensions.spaceLarge))
      AdRemoveItem(
        onClick = onAdRemoveClick,
      )
      // sleepVisible is a plain Boolean, not a State, so the sleep card appears or disappears only
      // when the caller recomposes this screen with a new value. Its leading spacer is inside the
      // condition, so no gap is left when the card is hidden.
      if (sleepVisible) {
        Spacer(modifier = Modifier.height(dimensions.spaceSmall))
        SleepItem(
          valueState = sleepSegmentState,
          sleepOnState = sleepOnState,
          onClick = onSleepClick,
        )
      }
      Spacer(modifier = Modifier.height(dimensions.spaceSmall))
      StepItem(
        valueState = stepCountState,
        stepOnState = stepOnState,
        onClick = onStepClick,
      )
      Spacer(modifier = Modifier.height(dimensions.spaceSmall))
      DrinkItem(
        valueState = drinkAmountState,
        onClick = onDrinkClick,
      )
      Spacer(modifier = Modifier.height(dimensions.spaceLarge))
    }
  }

}

/**
 * Header row. Any positive rewardTicketQuantity shows the ticket icon in a circle and a two-line
 * congratulation with the count. Otherwise it shows the badge image for the mission and a two-line
 * greeting.
 */
@Composable
fun TopPlaceholder(
  mission: Mission,
  rewardTicketQuantity: Int,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(horizontal = dimensions.spaceLarge),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val badgeModifier = Modifier.size(dimensions.badgeSize)
    // Only the ticket icon gets the circular background and inner padding. Mission badge images
    // fill the badge size unpadded.
    val imageModifier = if (rewardTicketQuantity > 0)
      badgeModifier
        .background(colors.ticketBackground, CircleShape)
        .padding(dimensions.badgePadding)
    else
      badgeModifier
    // The ticket check comes first, so the mission is ignored whenever a ticket was earned. For
    // example, quantity 3 with Mission.Shake shows the ticket icon, not the shake badge.
    val badgeImage = when {
      rewardTicketQuantity > 0 -> R.drawable.ic_ticket
      mission == Mission.Shake -> R.drawable.img_shake_badge
      mission == Mission.Blow -> R.drawable.img_blow_badge
      mission == Mission.Touch -> R.drawable.img_touch_badge
      mission == Mission.OneTouch -> R.drawable.img_onetouch_badge
      mission == Mission.Random -> R.drawable.img_random_badge
      else -> 0
    }
    Image(
      painter = painterResource(
        id = badgeImage,
      ),
      contentDescription = null,
      modifier = imageModifier,
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
    )
    // Two string resources are joined with a newline into a single bold Text. The ticket count is
    // formatted with the default locale's grouping, so 1500 shows as "1,500" under US English.
    Text(
      text = if (rewardTicketQuantity > 0)
        stringResource(R.string.notification_message_congratulation) + "\n" +
          stringResource(
            R.string.toast_message_get_n_tickets,
            NumberFormat.getInstance().format(rewardTicketQuantity),
          )
      else
        stringResource(R.string.myday_label_good_day) + "\n" +
          stringResource(R.string.myday_message_together_with_app),
      modifier = Modifier
        .padding(start = dimensions.spaceSmall)
        .wrapContentSize(),
      color = colors.textPrimary,
      fontSize = with(LocalDensity.current) { dimensions.topMessageTextSize.toSp() },
      fontWeight = FontWeight.Bold,
    )
  }
}

/**
 * Card with an alarm icon, a label and the remaining time until the next alarm.
 * nextAlarmRemainTime is in milliseconds, as its use with the DateUtils millisecond constants
 * shows. It is split into days, leftover hours and minutes after rounding up to the whole minute.
 */
@Composable
fun NextAlarmItem(
  nextAlarmRemainTime: Long,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  // Round the remaining time up to the next whole minute
  val strMinute = nextAlarmRemainTime % DateUtils.MINUTE_IN_MILLIS
  var erasedNextAlarmRemainTime = nextAlarmRemainTime
  if (strMinute != 0L)
    erasedNextAlarmRemainTime += (DateUtils.MINUTE_IN_MILLIS - strMinute)
  // Division by the hour length gives total whole hours. Minutes are total minutes modulo 60. Days
  // are hours divided by 24, and the leftover hours are hours modulo 24.
  val erasedRemainTimeMillis = erasedNextAlarmRemainTime.toInt()
  val remainTimeHour = erasedRemainTimeMillis / DateUtils.HOUR_IN_MILLIS.toInt()
  val remainTimeMinute = erasedRemainTimeMillis / DateUtils.MINUTE_IN_MILLIS.toInt() % 60
  val remainTimeDay = remainTimeHour / 24
  val remainTimeDayRemainHour = remainTimeHour % 24
  Row(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.nextAlarmBackground),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(R.drawable.ic_alarm),
      contentDescription = null,
      modifier = Modifier
        .padding(dimensions.spaceLarge)
        .size(dimensions.nextAlarmIconSize)
        .background(colors.nextAlarmIconBackground, CircleShape),
      alignment = Alignment.Center,
      contentScale = ContentScale.FillHeight,
      colorFilter = ColorFilter.tint(colors.nextAlarmIconTint),
    )
    Column(
      modifier = Modifier
        .padding(vertical = dimensions.spaceLarge)
        .padding(end = dimensions.spaceLarge)
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      Text(
        text = stringResource(R.string.alarmlist_label_next_alarm),
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(),
        color = colors.nextAlarmLabelText,
        fontSize = with(LocalDensity.current) { dimensions.nextAlarmLabelTextSize.toSp() },
      )
      val context = LocalContext.current
      // Chooses the template with as many parts as there are non-zero units, and leaves zero units
      // out. For example, 90,061,000 ms rounds up to 90,120,000 ms, which is 25 hours (1 day and 1
      // leftover hour) and 1502 total minutes, or 2 after modulo 60. That gives the three-part
      // text for 1 day, 1 hour and 2 minutes.
      val remainTimeStr = when {
        remainTimeDay > 0 && remainTimeDayRemainHour > 0 && remainTimeMinute > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_3,
            PluralFormat.format(context, R.plurals.days, remainTimeDay),
            PluralFormat.format(context, R.plurals.hours, remainTimeDayRemainHour),
            PluralFormat.format(context, R.plurals.minutes, remainTimeMinute),
          )
        remainTimeDay > 0 && remainTimeDayRemainHour > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_2,
            PluralFormat.format(context, R.plurals.days, remainTimeDay),
            PluralFormat.format(context, R.plurals.hours, remainTimeDayRemainHour),
          )
        // With days and minutes but zero leftover hours, the hour part is skipped. For example, 1
        // day and 5 minutes uses the two-part template with days and minutes.
        remainTimeDay > 0 && remainTimeMinute > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_2,
            PluralFormat.format(context, R.plurals.days, remainTimeDay),
            PluralFormat.format(context, R.plurals.minutes, remainTimeMinute),
          )
        remainTimeDayRemainHour > 0 && remainTimeMinute > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_2,
            PluralFormat.format(context, R.plurals.hours, remainTimeDayRemainHour),
            PluralFormat.format(context, R.plurals.minutes, remainTimeMinute),
          )
        remainTimeDay > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_1,
            PluralFormat.format(context, R.plurals.days, remainTimeDay),
          )
        remainTimeDayRemainHour > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_1,
            PluralFormat.format(context, R.plurals.hours, remainTimeDayRemainHour),
          )
        // The else branch below is reached only when days, leftover hours and minutes are all
        // zero, as with a remaining time of 0 ms. It still formats the minutes plural, with a
        // count of zero.
        remainTimeMinute > 0 ->
          stringResource(R.string.alarmlist_label_after_duration_1,
            PluralFormat.format(context, R.plurals.minutes, remainTimeMinute),
          )
        else ->
          stringResource(R.string.alarmlist_label_after_duration_1,
            PluralFormat.format(context, R.plurals.minutes, remainTimeMinute),
          )
      }
      Text(
        text = remainTimeStr,
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(),
        color = colors.nextAlarmTimeText,
        fontSize = with(LocalDensity.current) { dimensions.nextAlarmTimeTextSize.toSp() },
        fontWeight = FontWeight.Bold,
      )
    }
  }
}

/**
 * Step-count card. When stepOnState is false, it shows the get-started label and no unit. When
 * stepOnState is true, it shows the formatted count, or "-" while the count is null, followed by
 * the unit text. The click modifier comes after clip and background but before the inner padding,
 * so the whole rounded card, padding included, reacts to taps.
 */
@Composable
fun StepItem(
  valueState: State<Int?>,
  stepOnState: State<Boolean>,
  onClick: () -> Unit,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  val value = valueState.value
  val onOff = stepOnState.value
  Column(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.cardBackground)
      .clickable { onClick() }
      .padding(dimensions.spaceLarge),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      // weight(1f) makes the text column take the width left over after the unweighted arrow image
      // is measured, so long titles never push the arrow off the card.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .wrapContentHeight(),
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.ic_walk),
            contentDescription = null,
            modifier = Modifier.size(dimensions.iconSize),
          )
          // The title is the step label followed by the yesterday label in parentheses, built by
          // plain string concatenation.
          Text(
            text = run { stringResource(R.string.step_label_step) + " (" + stringResource(R.string.step_label_yesterday) + ")" },
            modifier = Modifier
              .padding(start = dimensions.spaceSmall)
              .fillMaxWidth()
              .wrapContentHeight(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemTitleTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
        }
        Row(
          modifier = Modifier
            .padding(top = dimensions.spaceSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Three outcomes. Tracking off gives the get-started label. Tracking on with a null
          // count gives "-". Tracking on with a count gives the locale-formatted number, for
          // example 12345 shown as "12,345" under US English.
          Text(
            text = if (onOff) value?.let { NumberFormat.getInstance().format(it) } ?: "-" else stringResource(R.string.myday_label_get_started),
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemValueTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
          if (onOff) {
            // The unit text appears only while tracking is on. The number itself is drawn by the
            // preceding Text, so this one passes no count into the string resource.
            Text(
              text = stringResource(R.string.step_label_n_steps, ""),
              modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
              color = colors.textSecondary,
              fontSize = with(LocalDensity.current) { dimensions.itemUnitTextSize.toSp() },
            )
          }
        }
      }
      // The trailing arrow is centred vertically within the row and tinted with the primary text
      // colour, like the arrows on the other cards.
      Image(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .size(dimensions.arrowSize),
        colorFilter = ColorFilter.tint(colors.textPrimary),
      )
    }
  }
}

/**
 * Water-intake card. Unlike the step and sleep cards, it has no on/off state and always shows the
 * amount from the LiquidVolume value. The unit text is chosen by which LiquidVolume subtype the
 * value is.
 */
@Composable
fun DrinkItem(
  valueState: State<LiquidVolume>,
  onClick: () -> Unit,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  val value = valueState.value
  Column(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.cardBackground)
      .clickable { onClick() }
      .padding(dimensions.spaceLarge),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .wrapContentHeight(),
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.ic_water),
            contentDescription = null,
            modifier = Modifier.size(dimensions.iconSize),
          )
          Text(
            text = stringResource(R.string.drink_label_water),
            modifier = Modifier
              .padding(start = dimensions.spaceSmall)
              .fillMaxWidth()
              .wrapContentHeight(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemTitleTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
        }
        Row(
          modifier = Modifier
            .padding(top = dimensions.spaceSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The amount is formatted with the default-locale NumberFormat, so grouping and decimal
          // separators follow the device locale.
          Text(
            text = NumberFormat.getInstance().format(value.amount),
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemValueTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
          // The inner when is used as an expression and has no else branch. It compiles only
          // because it covers every LiquidVolume subtype, so adding a new subtype requires a
          // branch here.
          Text(
            text = stringResource(when (value) {
              is LiquidVolume.ML -> R.string.no_translation_n_ml
              is LiquidVolume.USFLOZ -> R.string.no_translation_n_us_fl_oz
              is LiquidVolume.UKFLOZ -> R.string.no_translation_n_uk_fl_oz
            }, ""),
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight(),
            color = colors.textSecondary,
            fontSize = with(LocalDensity.current) { dimensions.itemUnitTextSize.toSp() },
          )
        }
      }
      Image(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .size(dimensions.arrowSize),
        colorFilter = ColorFilter.tint(colors.textPrimary),
      )
    }
  }
}

/**
 * Sleep card. It derives a duration from the segment's start and end, then shows hours and
 * minutes, dash placeholders while there is no segment, or the get-started label when sleep
 * tracking is off.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SleepItem(
  valueState: State<SleepSegment?>,
  sleepOnState: State<Boolean>,
  onClick: () -> Unit,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  val value = valueState.value
  val onOff = sleepOnState.value
  // The duration is the difference between the converted end and start times, in milliseconds.
  // Whole hours are taken first and subtracted, then whole minutes are taken from the rest, and
  // leftover seconds are dropped. For example, 27,300,000 ms gives 7 hours, leaving 2,100,000 ms,
  // which is 35 minutes.
  val sleepTime = if (value == null) null else {
    var sleepTime = DateConverter.toDate(value.end).time - DateConverter.toDate(value.start).time
    val hour = (sleepTime / TimeUnit.HOURS.toMillis(1)).toInt()
    sleepTime -= TimeUnit.HOURS.toMillis(hour.toLong())
    val min = (sleepTime / TimeUnit.MINUTES.toMillis(1)).toInt()
    SleepDuration(hour, min)
  }
  Column(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.cardBackground)
      .clickable { onClick() }
      .padding(dimensions.spaceLarge),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .wrapContentHeight(),
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.ic_notification_bed),
            contentDescription = null,
            modifier = Modifier.size(dimensions.iconSize),
          )
          Text(
            text = stringResource(R.string.sleep_label_sleep),
            modifier = Modifier
              .padding(start = dimensions.spaceSmall)
              .fillMaxWidth()
              .wrapContentHeight(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemTitleTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
        }
        Row(
          modifier = Modifier
            .padding(top = dimensions.spaceSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The branch order matters. Tracking off wins over any data. A missing segment shows
          // placeholders. A zero-minute duration shows hours only, so 8h 0m shows just the hours,
          // and 0h 0m also lands here and shows 0 hours. A zero-hour duration shows minutes only,
          // as with 0h 45m. Anything else, such as 7h 35m, shows both.
          val text = when {
            !onOff -> stringResource(R.string.myday_label_get_started)
            // pluralStringResource uses the count 2 to pick the plural form and passes "-" as the
            // format argument, so dashes appear where the hour and minute numbers would be.
            sleepTime == null -> "${pluralStringResource(R.plurals.hours, 2, "-")} ${pluralStringResource(R.plurals.minutes, 2, "-")}"
            sleepTime.mins == 0 -> String.format("%s", PluralFormat.format(LocalContext.current, R.plurals.hours, sleepTime.hours))
            sleepTime.hours == 0 -> String.format("%s", PluralFormat.format(LocalContext.current, R.plurals.minutes, sleepTime.mins))
            else -> String.format("%s %s", PluralFormat.format(LocalContext.current, R.plurals.hours, sleepTime.hours), PluralFormat.format(LocalContext.current, R.plurals.minutes, sleepTime.mins))
          }
          Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemValueTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
        }
      }
      Image(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .size(dimensions.arrowSize),
        colorFilter = ColorFilter.tint(colors.textPrimary),
      )
    }
  }
}

/**
 * Prompt card that invites the user to record a dream. It returns before drawing anything when the
 * dream already has content. It is drawn when the dream is null or has null content.
 */
@Composable
fun DreamPromotionItem(
  dreamState: State<DreamEntity?>,
  onClick: () -> Unit,
) {
  val dream = dreamState.value
  if (dream?.content != null)
    return
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  Row(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.dreamPromotionBackground)
      .clickable { onClick() }
      .padding(start = dimensions.spaceLarge, end = dimensions.spaceSmall)
      .padding(vertical = dimensions.spaceLarge),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the message take the width left after the banner image, which keeps its own
    // wrapped size at the end of the row.
    Text(
      text = stringResource(R.string.dream_message_what_kind_of_dream),
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .wrapContentHeight(),
      color = colors.dreamPromotionText,
      fontSize = with(LocalDensity.current) { dimensions.dreamPromotionTextSize.toSp() },
      fontWeight = FontWeight.Bold,
    )
    Image(
      painter = painterResource(R.drawable.img_dream_banner),
      contentDescription = null,
      modifier = Modifier.wrapContentSize(),
    )
  }
}

/**
 * Card showing the title of the recorded dream. It draws nothing unless the dream and its content
 * are both non-null. The content is only checked here, never displayed.
 */
@Composable
fun DreamItem(
  valueState: State<DreamEntity?>,
  onClick: () -> Unit,
) {
  val value = valueState.value ?: return
  value.content ?: return
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  Column(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.cardBackground)
      .clickable { onClick() }
      .padding(dimensions.spaceLarge),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .wrapContentHeight(),
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Image(
            painter = painterResource(R.drawable.ic_navi_sleep),
            contentDescription = null,
            modifier = Modifier.size(dimensions.iconSize),
            colorFilter = ColorFilter.tint(colors.dreamIconTint),
          )
          Text(
            text = stringResource(R.string.dream_label_today_dream),
            modifier = Modifier
              .padding(start = dimensions.spaceSmall)
              .fillMaxWidth()
              .wrapContentHeight(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.itemTitleTextSize.toSp() },
            fontWeight = FontWeight.Bold,
          )
        }
        Row(
          modifier = Modifier
            .padding(top = dimensions.spaceSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The title is limited to one line and ends with an ellipsis when it is too long, so the
          // card height stays fixed.
          Text(
            text = value.title,
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimensions.dreamTitleTextSize.toSp() },
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }
      }
      Image(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .size(dimensions.arrowSize),
        colorFilter = ColorFilter.tint(colors.textPrimary),
      )
    }
  }
}

/**
 * Card with a single centred bold label. Tapping anywhere on it, including its padding, calls
 * onClick.
 */
@Composable
fun AdRemoveItem(
  onClick: () -> Unit,
) {
  val colors = LocalShakeItColors.current
  val dimensions = LocalShakeItDimensions.current
  Column(
    modifier = Modifier
      .padding(horizontal = dimensions.spaceLarge)
      .fillMaxWidth()
      .clip(RoundedCornerShape(dimensions.cornerRadius))
      .background(colors.cardBackground)
      .clickable { onClick() }
      .padding(dimensions.spaceLarge),
  ) {
    Text(
      text = stringResource(R.string.shop_label_ad_remove),
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .wrapContentSize(),
      color = colors.textPrimary,
      fontSize = with(LocalDensity.current) { dimensions.adRemoveTextSize.toSp() },
      fontWeight = FontWeight.Bold,
    )
  }
}

/**
 * Reserves a medium-rectangle space for a banner ad. A placeholder with two images is drawn until
 * the ad-loading helper reports success. The helper is called with the current AdView from
 * adViewState, so a new AdView in that state recomposes this block and passes the new view on.
 */
@Composable
fun AdLayout(
  lifecycleOwner: LifecycleOwner,
  adViewState: State<AdView?>,
) {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight(),
    contentAlignment = Alignment.Center,
  ) {
    // The flag is remembered while AdLayout stays composed, and only the success callback sets it
    // to true. Nothing resets it, so once an ad has loaded the placeholder does not come back. On
    // a load failure the callback does nothing, so the placeholder stays.
    val isAdLoaded = remember { mutableStateOf(false) }
    // Placeholder shown until the banner ad has loaded
    if (!isAdLoaded.value) {
      val colors = LocalShakeItColors.current
      val dimensions = LocalShakeItDimensions.current
      // The horizontal padding is applied before the fixed width and height. The placeholder box
      // therefore matches the standard 300 by 250 dp medium rectangle, plus the side padding
      // outside it. Its two images sit side by side, centred horizontally and aligned to the
      // bottom.
      Row(
        modifier = Modifier
          .padding(horizontal = dimensions.spaceLarge)
          .width(AdSize.MEDIUM_RECTANGLE.width.dp)
          .height(AdSize.MEDIUM_RECTANGLE.height.dp)
          .background(colors.cardBackground, RoundedCornerShape(dimensions.cornerRadius)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
      ) {
        Image(
          painter = painterResource(R.drawable.img_placeholder_ad_krim),
          contentDescription = null,
          modifier = Modifier.wrapContentSize(),
        )
        Image(
          painter = painterResource(R.drawable.img_placeholder_ad_muss),
          contentDescription = null,
          modifier = Modifier.wrapContentSize(),
        )
      }
    }
    // This call runs on every recomposition of the Box content, with adViewState.value, which may
    // be null. The success lambda writes the remembered flag, and that write recomposes this block
    // without the placeholder.
    showMediumRectangleBannerAd(
      lifecycleOwner = lifecycleOwner,
      adView = adViewState.value,
      onLoadFailure = {},
      onLoadSuccess = {
        isAdLoaded.value = true
      },
    )
  }
}

/**
 * Whole hours and leftover whole minutes of a sleep segment, as computed in SleepItem. mins stays
 * below 60 because the whole hours are subtracted first.
 */
private data class SleepDuration(
  val hours: Int,
  val mins: Int,
)
