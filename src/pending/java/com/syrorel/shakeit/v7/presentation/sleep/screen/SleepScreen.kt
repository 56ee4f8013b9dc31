/*
 * Builds a Compose sleep screen: a month title with a one-month calendar, the selected night's
 * sleep duration with a matching image and message, a sleep-record switch, an optional banner ad
 * with a placeholder, the monthly average, and a target card that compares recorded times with the
 * planned bedtime and alarm. Data comes in as State objects from the caller, and each child reads
 * `.value` during composition, so it redraws when that state changes. User actions leave only
 * through callbacks, such as date selection, the switch, the back button and a tap on the target
 * card. Every duration converts times to Date through DateConverter, subtracts milliseconds, and
 * splits the result into whole hours and leftover minutes. One three-way text rule then picks
 * hours only, minutes only, or both, and it is repeated in each duration section.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.syrorel.shakeit.v7.presentation.sleep.screen

import android.os.Build
import android.text.format.DateFormat
import android.view.LayoutInflater

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitch
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.layout.BannerAdLayout
import com.syrorel.shakeit.v7.util.PluralFormat
import com.kizitonwose.calendarview.CalendarView

import converter.DateConverter

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.concurrent.TimeUnit

import segment.SleepSegment

import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme

/**
 * Shows the year-month title for currentDate, then hosts a view-based CalendarView through
 * AndroidView. The factory block runs once, when the view is first composed. The update block runs
 * after it and again on later recompositions. The day binder gets selectedDateState as a State
 * object, so it can read the current selection whenever it binds a cell, and it reports taps
 * through onDateSelected.
 */
@Composable
fun CalendarLayout(
    currentDateState: State<LocalDate>,
    selectedDateState: State<LocalDate>,
    onDateSelected: (LocalDate) -> Unit
) {
    // Read once per composition. The title text and the update block both use this same value, so
    // they always refer to the same month.
    val currentDate = currentDateState.value
    Text(
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // YEAR_MONTH is a skeleton, not a fixed pattern. ICU picks the field order, separators
            // and month form for the default locale.
            android.icu.text.DateFormat.getPatternInstance(
                android.icu.text.DateFormat.YEAR_MONTH,
                Locale.getDefault()
            ).format(DateConverter.fromLocalDate(currentDate))
        } else {
            // Below API 24 a fixed month-name-then-year pattern is used. Only the month name
            // follows the default locale.
            SimpleDateFormat("MMMM, yyyy", Locale.getDefault())
                .format(DateConverter.fromLocalDate(currentDate))
        },
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.sectionPadding)
            .wrapContentSize(),
        color = ShakeItTheme.colors.calendarTitle,
        fontSize = DpToSp.z0(ShakeItTheme.dimens.calendarTitleTextSize),
        fontWeight = FontWeight.h
    )
    // The day cell height is 56 dp converted to pixels with the current screen density. The
    // calendar view takes pixel sizes.
    val dayHeight = LocalDensity.current.density * 56
    // The layout is inflated with no parent, and its root is cast to CalendarView. The cast throws
    // if the layout root is any other type. toInt() truncates the pixel height: at density 2.75
    // the 56 dp cell is 154 px, and at 2.625 it is 147 px. Setting itemAnimator to null turns off
    // RecyclerView item animations when cells are rebound. In update, setup gets the same month as
    // both start and end, so only currentDate's month is shown. The first weekday comes from the
    // default locale's WeekFields, with Sunday as the fallback.
    AndroidView(
        factory = { context ->
            val calendarView = LayoutInflater.from(context)
                .inflate(R.layout.layout_horizontal_calendar, null, false) as CalendarView
            calendarView.daySize = ac.a_2(Int.MIN_VALUE, dayHeight.toInt())
            calendarView.itemAnimator = null
            calendarView.dayBinder = CalendarDayBinder(
                currentDate,
                context,
                selectedDateState,
                onDateSelected,
                calendarView
            )
            calendarView
        },
        modifier = Modifier
            .padding(top = ShakeItTheme.dimens.contentPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        update = { calendarView ->
            val month = q3.d_2.S(currentDate)
            val firstDayOfWeek = WeekFields.of(Locale.getDefault())?.firstDayOfWeek
            calendarView.setup(month, month, firstDayOfWeek ?: DayOfWeek.SUNDAY)
            calendarView.scrollToDate(currentDate)
        }
    )
}

/**
 * Declared on ColumnScope so its children can call align(Alignment.CenterHorizontally). It takes
 * nullable endpoints. The image, the duration text, the message and the time range all branch on
 * the same `duration` value, so they always agree on whether a record exists.
 */
@Composable
fun ColumnScope.DurationLayout(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?) {
    // Local to this composable. It holds only non-null endpoints, and hours() and minutes()
    // recompute the span from them on every call.
    data class SleepDuration(val startDateTime: LocalDateTime, val endDateTime: LocalDateTime) {
        /**
         * Integer division truncates toward zero. A 7 h 59 min span gives 7, so the image and
         * message show the "good" tier and not "over". If the end comes before the start, the
         * value goes negative and falls into the "tired" branch.
         */
        fun hours(): Int =
            ((DateConverter.fromLocalDateTime(endDateTime).time -
                DateConverter.fromLocalDateTime(startDateTime).time) / TimeUnit.HOURS.toMillis(1L)).toInt()

        /**
         * Converts both endpoints again and subtracts hours() times one hour. This way both values
         * come from the same millisecond span, and minutes never double-counts a whole hour.
         */
        fun minutes(): Int {
            val millis = DateConverter.fromLocalDateTime(endDateTime).time -
                DateConverter.fromLocalDateTime(startDateTime).time
            val millisPerHour = TimeUnit.HOURS.toMillis(1L)
            // The remainder after removing whole hours gives minutes in 0..59 when the end is
            // after the start. For 8 h 25 min, 30,300,000 ms minus 8 × 3,600,000 leaves 1,500,000
            // ms, which is 25 min.
            return ((millis - hours() * millisPerHour) / TimeUnit.MINUTES.toMillis(1L)).toInt()
        }
    }

    // Both endpoints must be present. A segment with only one end known is shown exactly like no
    // record, with placeholder text and the "no" image.
    val duration = if (start(startDateTime, endDateTime)) {
        SleepDuration(startDateTime!!, endDateTime!!)
    } else {
        null
    }

    // Worked case: 9 h 0 min gives hours() of 9 and the "over" image. 6 h 59 min gives 6, which
    // fails both thresholds and lands on the "tired" image.
    Image(
        painter = painterResource(
            when {
                duration == null -> {
                    R.drawable.img_sleep_cream_no
                }

                // The tiers are checked from highest to lowest, so their order matters. 9 hours or
                // more reads as oversleep, 7–8 reads as good, and anything else, including 0,
                // reads as too little.
                duration.hours() >= 9 -> {
                    R.drawable.img_sleep_cream_over
                }

                duration.hours() >= 7 -> {
                    R.drawable.img_sleep_cream_good
                }

                else -> {
                    R.drawable.img_sleep_cream_tired
                }
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(ShakeItTheme.dimens.sleepImageSize),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
    )

    Spacer(modifier = Modifier.height(ShakeItTheme.dimens.sectionPadding))

    // Worked cases: 8 h 0 min takes the first branch and shows hours only. 0 h 45 min takes the
    // second and shows minutes only. 7 h 30 min reaches the last branch and joins both parts with
    // a space. Each count goes through PluralFormat with the matching plural resource.
    val durationText = when {
        duration == null -> {
            // Quantity 2 is passed only to choose a plural form for the dash placeholder. The
            // argument "-" fills the format slot, so the result reads like "- hours - minutes" in
            // languages with a plural-other form.
            pluralStringResource(R.plurals.hours, 2, "-") + " " +
                pluralStringResource(R.plurals.minutes, 2, "-")
        }

        // A whole number of hours drops the minutes part. This branch is checked first, so a
        // duration of exactly 0 h 0 min prints "0 hours", not "0 minutes".
        duration.minutes() == 0 -> {
            // A format of "%s" returns the PluralFormat result unchanged. It is formatted with the
            // default locale.
            String.format("%s", PluralFormat.format(LocalContext.current, R.plurals.hours, duration.hours()))
        }

        // Reached only when minutes are non-zero, so sub-hour durations show minutes alone.
        duration.hours() == 0 -> {
            String.format("%s", PluralFormat.format(LocalContext.current, R.plurals.minutes, duration.minutes()))
        }

        else -> {
            String.format(
                "%s %s",
                PluralFormat.format(LocalContext.current, R.plurals.hours, duration.hours()),
                PluralFormat.format(LocalContext.current, R.plurals.minutes, duration.minutes())
            )
        }
    }
    Text(
        text = durationText,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .wrapContentSize(),
        color = ShakeItTheme.colors.sleepDuration,
        fontSize = DpToSp.z0(ShakeItTheme.dimens.sleepDurationTextSize),
        fontWeight = FontWeight.h
    )

    Text(
        text = stringResource(
            when {
                duration == null -> {
                    R.string.slaeep_message_no_sleep_record
                }

                // These thresholds must match the image tiers above. Otherwise the picture and the
                // message would disagree for the same duration.
                duration.hours() >= 9 -> {
                    R.string.sleep_message_over_sleep
                }

                duration.hours() >= 7 -> {
                    R.string.sleep_message_good_sleep
                }

                else -> {
                    R.string.sleep_message_less_sleep
                }
            }
        ),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = ShakeItTheme.dimens.itemSpacing)
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .wrapContentSize(),
        color = ShakeItTheme.colors.sleepMessage,
        fontSize = DpToSp.z0(ShakeItTheme.dimens.sleepMessageTextSize),
        fontWeight = FontWeight.h
    )

    // Padding comes before clip and background, so it forms an outer margin. The rounded, colored
    // card is drawn inside that margin.
    Column(
        modifier = Modifier
            .padding(top = ShakeItTheme.dimens.contentPadding)
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(ShakeItTheme.colors.sleepTimeBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sleep_label_sleep_time),
            modifier = Modifier.wrapContentSize(),
            color = ShakeItTheme.colors.sleepTimeLabel,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.sleepTimeLabelTextSize)
        )

        // The whole range becomes a single dash when there is no complete record, which matches
        // the placeholder used for the duration text.
        Text(
            text = if (duration == null) {
                "-"
            } else {
                // The system 12/24-hour setting picks the layout. In 24-hour mode each end shows
                // time plus weekday. In 12-hour mode an AM/PM marker comes before the weekday.
                val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
                if (is24HourFormat) {
                    // SimpleDateFormat without an explicit locale uses the default locale for
                    // weekday and AM/PM names.
                    val dateFormat = SimpleDateFormat("HH:mm (E)")
                    // With an English default locale, a night from 23:10 Monday to 06:40 Tuesday
                    // reads "23:10 (Mon) ~ 06:40 (Tue)".
                    dateFormat.format(DateConverter.fromLocalDateTime(duration.startDateTime)) +
                        " ~ " + dateFormat.format(DateConverter.fromLocalDateTime(duration.endDateTime))
                } else {
                    // "hh" is the 01–12 hour and "aa" is the AM/PM marker. The same night reads
                    // "11:10 PM (Mon) ~ 06:40 AM (Tue)" in an English locale.
                    val timeFormat = SimpleDateFormat("hh:mm aa")
                    val weekFormat = SimpleDateFormat("(E)")
                    val startDate = DateConverter.fromLocalDateTime(duration.startDateTime)
                    val endDate = DateConverter.fromLocalDateTime(duration.endDateTime)
                    "${timeFormat.format(startDate)} ${weekFormat.format(startDate)} " +
                        "~ ${timeFormat.format(endDate)} ${weekFormat.format(endDate)}"
                }
            },
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.smallPadding)
                .wrapContentSize(),
            color = ShakeItTheme.colors.sleepTime,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.sleepTimeTextSize),
            fontWeight = FontWeight.h
        )
    }
}

/**
 * True only when both ends are non-null. That is what makes the non-null assertions at the call
 * site hold.
 */
private fun start(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?): Boolean =
    startDateTime != null && endDateTime != null

/**
 * Shows the month's average sleep in a rounded card. It takes the average as nullable milliseconds
 * and splits it into whole hours and leftover minutes. It then applies the same three-way text
 * rule as the nightly duration.
 */
@Composable
fun MonthlySleepDuration(valueState: State<Long?>) {
    Column(
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(ShakeItTheme.colors.cardBackground)
    ) {
        Text(
            text = stringResource(R.string.sleep_label_average_sleep_time_this_month),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = ShakeItTheme.colors.sectionTitle,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.sectionTitleTextSize)
        )

        val millis = valueState.value

        // Holds only the split counts. The value is rebuilt from `millis` on each composition.
        data class SleepDuration(val hours: Int, val mins: Int)

        val average = if (millis == null) {
            null
        } else {
            val millisPerHour = TimeUnit.HOURS.toMillis(1L)
            // The monthly average arrives as milliseconds. For example, 27,000,000 ms gives 7
            // hours with 1,800,000 ms left over, which is 30 minutes. A null value means no
            // average and shows the dash placeholder.
            val hours = (millis / millisPerHour).toInt()
            val minutes = ((millis - hours * millisPerHour) / TimeUnit.MINUTES.toMillis(1L)).toInt()
            SleepDuration(hours, minutes)
        }

        // Same dash placeholder as the nightly duration, so a missing average looks the same as a
        // missing record.
        val text = if (average == null) {
            pluralStringResource(R.plurals.hours, 2, "-") + " " +
                pluralStringResource(R.plurals.minutes, 2, "-")
        } else {
            val hours = average.hours
            val minutes = average.mins
            when {
                // A minutes-first check means an average of exactly zero prints as zero hours.
                minutes == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours)
                    )
                }

                // Reached only when minutes are non-zero. For example, 2,700,000 ms gives 0 h 45
                // min and prints the minutes alone.
                hours == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }

                else -> {
                    // Both parts are non-zero here, for example 27,000,000 ms gives 7 h 30 min and
                    // prints both.
                    String.format(
                        "%s %s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours),
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }
            }
        }

        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = ShakeItTheme.dimens.contentPadding)
                .wrapContentSize(),
            color = ShakeItTheme.colors.primaryText,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.averageSleepTextSize),
            fontWeight = FontWeight.h
        )
    }
}

/**
 * Top-level screen. The app bar stays fixed while everything below it scrolls. The calendar and
 * the nightly duration share a header-colored block that also sets the status bar color. State
 * objects are passed down unread, so each child reads only the values it needs.
 */
@Composable
fun SleepScreen(
    lifecycleOwner: LifecycleOwner,
    currentDateState: State<LocalDate>,
    selectedDateState: State<LocalDate>,
    selectedSleepSegmentState: State<SleepSegment?>,
    monthAverageSleepDuration: State<Long?>,
    sleepOnState: State<Boolean>,
    morningCallInfoState: State<MorningCallInfo?>,
    adUnitIdState: State<String?>,
    onBackButtonClick: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onSleepOnChanged: (Boolean) -> Unit,
    onTargetClick: (MorningCallInfo?) -> Unit
) {
    // Runs on every composition of this screen. It sets the same color used by the header block
    // below, so the status bar and the header look continuous.
    rememberSystemUiController().setStatusBarColor(ShakeItTheme.colors.headerBackground)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeItTheme.colors.screenBackground)
    ) {
        SleepAppBar(onBackButtonClick)

        // The scrolling column sits under the app bar, so only the content below the bar moves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(ShakeItTheme.colors.headerBackground)
            ) {
                CalendarLayout(currentDateState, selectedDateState, onDateSelected)

                Spacer(modifier = Modifier.height(ShakeItTheme.dimens.calendarBottomSpacing))

                // With no selected segment, both arguments are null, and DurationLayout shows the
                // placeholder text and the "no" image.
                val segment = selectedSleepSegmentState.value
                DurationLayout(segment?.startDateTime, segment?.endDateTime)

                Spacer(modifier = Modifier.height(ShakeItTheme.dimens.contentPadding))
            }

            Spacer(modifier = Modifier.height(ShakeItTheme.dimens.itemSpacing))

            SleepSwitch(sleepOnState, onSleepOnChanged)

            Spacer(modifier = Modifier.height(ShakeItTheme.dimens.itemSpacing))

            // Children of a Box are stacked, and later ones draw on top. The placeholder comes
            // first and the ad Box second, so the ad covers the placeholder area once it draws. If
            // adUnitId is null, neither child is composed and this Box takes no height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Stays false until the banner reports a load. It is kept across recompositions
                // but not across leaving the screen.
                var adLoaded by remember { mutableStateOf(false) }
                val adUnitId = adUnitIdState.value
                // Placeholder stays visible until the ad reports it has loaded
                if (!adLoaded && adUnitId != null) {
                    // The placeholder matches the ad Box in height and bottom spacing, so the two
                    // fill the same area. It also adds horizontal padding and a rounded card
                    // background.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
                            .padding(bottom = ShakeItTheme.dimens.itemSpacing)
                            .fillMaxWidth()
                            .height(ShakeItTheme.dimens.adHeight)
                            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
                            .background(ShakeItTheme.colors.cardBackground),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Image(
                            painter = painterResource(R.drawable.img_placeholder_ad_krim),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize()
                        )
                    }
                }
                // Uses the same null check as the placeholder. An ad area exists only when an ad
                // unit id is present.
                if (adUnitId != null) {
                    // Starts at 0×0 and is filled from the ad box's measured size after layout.
                    // The banner layout gets the real size only from the next recomposition on.
                    val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
                    Box(
                        modifier = Modifier
                            .padding(bottom = ShakeItTheme.dimens.itemSpacing)
                            .fillMaxWidth()
                            .height(ShakeItTheme.dimens.adHeight)
                            .onGloballyPositioned { sizeState.value = it.size }
                    ) {
                        // The last lambda sets adLoaded. Once BannerAdLayout calls it, the next
                        // recomposition drops the placeholder while the ad Box stays. The other
                        // callback argument is an empty lambda.
                        BannerAdLayout(
                            lifecycleOwner,
                            adUnitIdState,
                            sizeState,
                            {},
                            { adLoaded = true }
                        )
                    }
                }
            }

            // Gets the State object rather than its value, so only MonthlySleepDuration reads the
            // average.
            MonthlySleepDuration(monthAverageSleepDuration)

            Spacer(modifier = Modifier.height(ShakeItTheme.dimens.itemSpacing))

            // Gets both states, so the card shows the recorded segment alongside the planned
            // bedtime and alarm.
            TargetLayout(selectedSleepSegmentState, morningCallInfoState, onTargetClick)

            Spacer(modifier = Modifier.height(ShakeItTheme.dimens.contentPadding))
        }
    }
}

/**
 * A card row with a label and a switch. The switch shows only the state's value and reports a
 * toggle through onCheckedChanged. The displayed position changes only after the caller updates
 * that state.
 */
@Composable
fun SleepSwitch(onState: State<Boolean>, onCheckedChanged: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(ShakeItTheme.colors.cardBackground)
            .padding(
                horizontal = ShakeItTheme.dimens.contentPadding,
                vertical = ShakeItTheme.dimens.contentPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weight(1f) takes all space left after the switch is measured, which pushes the
        // switch to the end.
        Text(
            text = stringResource(R.string.sleep_label_sleep_record),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            color = ShakeItTheme.colors.primaryText,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.sleepRecordTextSize),
            fontWeight = FontWeight.h
        )

        // remember keeps the first State object passed in. If a caller later passes a different
        // State instance, the switch keeps reading the old one.
        val checkedState = remember { onState }
        ShakeItSwitch(
            isOn = checkedState.value,
            onCheckedChanged = onCheckedChanged
        )
    }
}

/**
 * Shows the target card. Its first row has a title and an arrow. Next come two time indicators
 * that compare recorded times with the planned ones. Last are the recorded duration and the
 * planned "next" duration. Tapping anywhere on the card calls onTargetClick with the current
 * morning call info, which may be null.
 */
@Composable
fun TargetLayout(
    selectedSleepSegmentState: State<SleepSegment?>,
    morningCallInfoState: State<MorningCallInfo?>,
    onTargetClick: (MorningCallInfo?) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = ShakeItTheme.dimens.contentPadding)
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(ShakeItTheme.colors.cardBackground)
            .clickable { onTargetClick(morningCallInfoState.value) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = stringResource(R.string.sleep_label_target),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f),
                color = ShakeItTheme.colors.sectionTitle,
                fontSize = DpToSp.z0(ShakeItTheme.dimens.sectionTitleTextSize)
            )

            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.size(ShakeItTheme.dimens.iconSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ShakeItTheme.colors.primaryText)
            )
        }

        Spacer(modifier = Modifier.height(ShakeItTheme.dimens.contentPadding))

        val segment = selectedSleepSegmentState.value
        val morningCallInfo = morningCallInfoState.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Only the hour and minute fields of the planned bedtime are copied into the
            // LocalTime. A missing morning call gives null, which shows as a dash.
            TimeIndicator(
                R.drawable.ic_bed,
                R.string.sleep_label_bedtime,
                segment?.startTime,
                morningCallInfo?.let { LocalTime.of(it.bedtime.hour, it.bedtime.minute) }
            )

            // The same pairing for wake-up: the recorded end time against the planned alarm.
            TimeIndicator(
                R.drawable.ic_navi_alarm,
                R.string.sleep_label_wake_up_time,
                segment?.endTime,
                morningCallInfo?.let { LocalTime.of(it.alarm.hour, it.alarm.minute) }
            )
        }

        Spacer(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.contentPadding)
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.dividerHeight)
                .background(ShakeItTheme.colors.divider)
        )

        // Holds only the split counts. It is shared by the recorded and the planned duration in
        // this card.
        data class SleepDuration(val hours: Int, val mins: Int)

        // Uses the segment's time-of-day fields, not its full date-times. Because a wake-up time
        // not after the bedtime is moved to the next day, the result is always more than 0 and at
        // most 24 hours.
        val segmentDuration = segment?.let { sleepSegment ->
            val millisPerHour = TimeUnit.HOURS.toMillis(1L)
            // Both times are pinned to today only so they can be subtracted. If today holds a
            // daylight-saving shift, the result can be off by one hour, because the converted
            // instants differ by the local offset change.
            val date = LocalDate.now()
            val bedDateTime = LocalTime
                .of(sleepSegment.startTime.hour, sleepSegment.startTime.minute)
                .atDate(date)
            val wakeUpDateTime = LocalTime
                .of(sleepSegment.endTime.hour, sleepSegment.endTime.minute)
                .atDate(date)
            // A wake-up time not after the bedtime belongs to the next day
            val durationMillis = DateConverter.fromLocalDateTime(
                if (wakeUpDateTime <= bedDateTime) wakeUpDateTime.plusDays(1L) else wakeUpDateTime
            ).time - DateConverter.fromLocalDateTime(bedDateTime).time
            // For bedtime 00:15 and wake-up 08:05 there is no rollover. The span is 28,200,000 ms,
            // which splits into 7 h and 50 min.
            val hours = (durationMillis / millisPerHour).toInt()
            val minutes = ((durationMillis - hours * millisPerHour) / TimeUnit.MINUTES.toMillis(1L)).toInt()
            SleepDuration(hours, minutes)
        }

        // Same three-way text rule and dash placeholder as the other duration sections.
        val segmentDurationText = if (segmentDuration == null) {
            pluralStringResource(R.plurals.hours, 2, "-") + " " +
                pluralStringResource(R.plurals.minutes, 2, "-")
        } else {
            val hours = segmentDuration.hours
            val minutes = segmentDuration.mins
            when {
                minutes == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours)
                    )
                }

                hours == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }

                else -> {
                    String.format(
                        "%s %s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours),
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }
            }
        }

        Text(
            text = segmentDurationText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = ShakeItTheme.dimens.contentPadding)
                .wrapContentSize(),
            color = ShakeItTheme.colors.primaryText,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.targetDurationTextSize),
            fontWeight = FontWeight.h
        )

        val nextDuration = morningCallInfo?.let { morningCall ->
            val millisPerHour = TimeUnit.HOURS.toMillis(1L)
            // The same fixed date is shared by bedtime and alarm. Any daylight-saving change on
            // today's date moves this planned duration by an hour.
            val date = LocalDate.now()
            val bedtime = LocalTime
                .of(morningCall.bedtime.hour, morningCall.bedtime.minute)
                .atDate(date)
            val wakeupTime = LocalTime
                .of(morningCall.alarm.hour, morningCall.alarm.minute)
                .atDate(date)
            // Works the same way as the recorded segment. Bedtime 23:00 with an alarm at 06:30
            // rolls the alarm to the next day, giving 7 h 30 min. An alarm equal to the bedtime
            // gives 24 hours, not zero.
            val millis = DateConverter.fromLocalDateTime(
                if (wakeupTime <= bedtime) wakeupTime.plusDays(1L) else wakeupTime
            ).time - DateConverter.fromLocalDateTime(bedtime).time
            val hours = (millis / millisPerHour).toInt()
            val minutes = ((millis - hours * millisPerHour) / TimeUnit.MINUTES.toMillis(1L)).toInt()
            SleepDuration(hours, minutes)
        }

        // Fetched once and joined to the planned duration with " : ". When no morning call exists,
        // the dash placeholder follows the label.
        val nextLabel = stringResource(R.string.sleep_label_next)
        val nextText = if (nextDuration == null) {
            pluralStringResource(R.plurals.hours, 2, "-") + " " +
                pluralStringResource(R.plurals.minutes, 2, "-")
        } else {
            val hours = nextDuration.hours
            val minutes = nextDuration.mins
            when {
                minutes == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours)
                    )
                }

                hours == 0 -> {
                    String.format(
                        "%s",
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }

                else -> {
                    String.format(
                        "%s %s",
                        PluralFormat.format(LocalContext.current, R.plurals.hours, hours),
                        PluralFormat.format(LocalContext.current, R.plurals.minutes, minutes)
                    )
                }
            }
        }

        Text(
            text = "$nextLabel : $nextText",
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.itemSpacing)
                .align(Alignment.CenterHorizontally)
                .wrapContentSize(),
            color = ShakeItTheme.colors.secondaryText,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.nextTextSize)
        )
    }
}

/**
 * Declared on RowScope so weight(1f) can split the row equally between the two indicators. Each
 * indicator shows an icon and title, the recorded time in large text, and the planned time on a
 * "next" line. A LocalTime is attached to today's date only so SimpleDateFormat can format it as a
 * Date.
 */
@Composable
fun RowScope.TimeIndicator(
    iconResId: Int,
    titleResId: Int,
    value: LocalTime?,
    nextValue: LocalTime?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(ShakeItTheme.dimens.iconSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ShakeItTheme.colors.iconTint)
            )

            // Limited to one ellipsized line because each indicator has only half the row width.
            Text(
                text = stringResource(titleResId),
                modifier = Modifier
                    .padding(horizontal = ShakeItTheme.dimens.smallPadding)
                    .wrapContentSize(),
                color = ShakeItTheme.colors.primaryText,
                fontSize = DpToSp.z0(ShakeItTheme.dimens.indicatorTitleTextSize),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Read once, so the recorded and the planned time follow the same 12/24-hour setting.
        val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)

        Row(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.smallPadding)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Worked case: 22:05 shows as "22 : 05" in 24-hour mode. In 12-hour mode it shows as
            // "10 : 05", followed by a separate marker.
            Text(
                text = if (value == null) {
                    "-"
                } else {
                    // In 12-hour mode the AM/PM marker is left out here and drawn as a separate
                    // smaller text after the time.
                    if (is24HourFormat) {
                        SimpleDateFormat("HH : mm")
                    } else {
                        SimpleDateFormat("hh : mm")
                    }.format(DateConverter.fromLocalDateTime(value.atDate(LocalDate.now())))
                },
                modifier = Modifier.wrapContentSize(),
                color = ShakeItTheme.colors.primaryText,
                fontSize = DpToSp.z0(ShakeItTheme.dimens.indicatorTimeTextSize),
                fontWeight = FontWeight.h
            )

            // A marker appears only when there is a time to show. Otherwise the row holds just the
            // dash.
            if (!is24HourFormat && value != null) {
                // "aa" yields only the AM/PM marker, in the default locale.
                val amPmFormat = SimpleDateFormat("aa")
                Text(
                    text = amPmFormat.format(
                        DateConverter.fromLocalDateTime(value.atDate(LocalDate.now()))
                    ),
                    modifier = Modifier
                        .padding(start = ShakeItTheme.dimens.smallPadding)
                        .wrapContentSize(),
                    color = ShakeItTheme.colors.primaryText,
                    fontSize = DpToSp.z0(ShakeItTheme.dimens.amPmTextSize),
                    fontWeight = FontWeight.h
                )
            }
        }

        // Worked case: a planned 06:30 shows as "06:30" in 24-hour mode and as "06:30 AM" in
        // 12-hour mode with an English locale.
        val nextText = if (nextValue != null) {
            if (is24HourFormat) {
                SimpleDateFormat("HH:mm").format(DateConverter.fromLocalDateTime(nextValue.atDate(LocalDate.now())))
            } else {
                // The planned time uses one compact string with its marker, unlike the split
                // layout used for the recorded time above.
                SimpleDateFormat("hh:mm aa").format(DateConverter.fromLocalDateTime(nextValue.atDate(LocalDate.now())))
            }
        } else {
            "-"
        }

        // Uses the same "next" label resource as the planned-duration line in TargetLayout, so
        // both sections read alike.
        Text(
            text = stringResource(R.string.sleep_label_next) + " : " + nextText,
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.itemSpacing)
                .wrapContentSize(),
            color = ShakeItTheme.colors.secondaryText,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.nextTextSize)
        )
    }
}
