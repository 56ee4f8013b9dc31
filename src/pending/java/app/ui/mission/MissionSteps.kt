/*
 * Builds a steps-mission screen with Jetpack Compose. StepsContent stacks a header, a title row, a
 * progress card, a toggle card, one reward row per mission, a native ad slot and an action button
 * in a scrolling column, with a bottom sheet layered above it. Step count, item list, toggle, ad
 * and sheet visibility arrive as State objects read during composition, and user actions leave
 * through the callbacks. The largest goal computed in StepsContent feeds both ProgressCard and
 * NativeAdCard. Reward button sizes measured by StepRow go into one shared state, which
 * NativeAdCard reads to choose between the ad view and its placeholder.
 */
package app.ui.mission

import ads.NativeAdItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.v7.presentation.common.CommonBottomSheet
import com.syrorel.shakeit.v7.presentation.step.StepItem
import com.kizitonwose.calendar.compose.yearcalendar.toTextUnit
import designsystem.Theme
import java.text.NumberFormat
import media.AnimatedImage
import reward.Reward
import theme.LocalAppColors
import theme.LocalAppDimens
import widget.AppSwitch

/**
 * Draws one mission row with an icon, the goal text and a reward button. For example, with goal
 * 5000, 6200 current steps and isClaimed false, the row is achievable, so the button uses the
 * available colors and a tap calls onRewardClick with this row's reward. A null step count is
 * treated as 0, so a goal of 0 is already achievable before any count arrives. A null goal is
 * never achievable.
 */
@Composable
fun StepRow(
    goal: Int?,
    currentSteps: State<Int?>,
    reward: Reward?,
    isClaimed: Boolean,
    rewardAmount: Int,
    onRewardClick: (Reward?) -> Unit,
    onRewardSizeChanged: (IntSize) -> Unit,
) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(Theme.dimens.spacingMedium),
    ) {
      // ContentScale.Inside centers the icon inside its circular background and never scales it
      // above its own size.
      Image(
        painter = painterResource(2131231172),
        contentDescription = null,
        modifier = Modifier
          .size(Theme.dimens.stepIconSize)
          .background(Theme.colors.stepIconBackground, CircleShape),
        alignment = Alignment.Center,
        contentScale = ContentScale.Inside,
      )

      // The goal is formatted with the default locale's grouping, or passed as "-" when null, into
      // a string resource. The weight takes the free width, which pushes the reward button to the
      // row's end.
      Text(
        text = stringResource(2131952227, if (goal == null) "-" else NumberFormat.getInstance().format(goal)),
        modifier = Modifier
          .padding(start = Theme.dimens.spacingSmall)
          .fillMaxWidth()
          .weight(1f),
        color = Theme.colors.textPrimary,
        fontSize = toTextUnit(Theme.dimens.stepGoalTextSize),
        fontWeight = FontWeight.Bold,
      )

      // The reward can be taken once the goal is reached and it was not claimed yet
      val isAchievable = goal != null && (currentSteps.value ?: 0) >= goal && !isClaimed

      // The button color follows a fixed priority: claimed first, then achievable, then
      // unavailable. A claimed reward never looks available, even with enough steps.
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .wrapContentWidth()
          .height(Theme.dimens.rewardButtonHeight)
          .widthIn(min = Theme.dimens.rewardButtonMinWidth)
          .onSizeChanged { size -> onRewardSizeChanged(size) }
          .clip(RoundedCornerShape(Theme.dimens.rewardButtonCornerRadius))
          .background(
            if (isClaimed) {
              Theme.colors.rewardClaimed
            } else if (isAchievable) {
              Theme.colors.rewardAvailable
            } else {
              Theme.colors.rewardUnavailable
            },
          )
          .clickable(enabled = isAchievable) { onRewardClick(reward) }
          .padding(horizontal = Theme.dimens.spacingSmall),
      ) {
        // onSizeChanged sits before the padding in the Box chain, so the size sent to
        // onRewardSizeChanged includes the horizontal padding and respects the minimum width. The
        // clip comes before background and clickable, so the fill and the touch area both follow
        // the rounded corners.
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.wrapContentSize(),
        ) {
          // When claimed, a Spacer of the same size takes the place of the icon so the amount text
          // stays in position. The check image is then drawn on top of it inside the Box.
          if (isClaimed) {
            Spacer(modifier = Modifier.size(Theme.dimens.iconSize))
          } else {
            // The reward icon appears only while the reward is unclaimed.
            Image(
              painter = painterResource(2131231170),
              contentDescription = null,
              modifier = Modifier.size(Theme.dimens.iconSize),
              alignment = Alignment.Center,
              contentScale = ContentScale.Fit,
            )
          }

          // The amount is prefixed with "+ " and grouped by locale; 1500 shows as "+ 1,500" in an
          // English locale. Its color follows the same claimed, achievable, unavailable priority
          // as the button background.
          Text(
            text = "+ " + NumberFormat.getInstance().format(rewardAmount),
            modifier = Modifier.wrapContentSize(),
            color = if (isClaimed) {
              Color.White
            } else if (isAchievable) {
              Theme.colors.rewardAvailableText
            } else {
              Theme.colors.rewardUnavailableText
            },
            fontSize = toTextUnit(Theme.dimens.rewardTextSize),
            fontWeight = FontWeight.Bold,
          )
        }

        // Added after the Row, so Box draws it above the row content, centered by contentAlignment
        // and tinted with the claimed-icon color.
        if (isClaimed) {
          Image(
            painter = painterResource(2131231109),
            contentDescription = null,
            modifier = Modifier.size(Theme.dimens.iconSize),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Theme.colors.rewardClaimedIcon),
          )
        }
      }
    }
}

/**
 * Shows the current step count, an image that slides along with progress, a bar filled to the same
 * fraction, and maxProgress at the end. The image's position depends on sizes reported by
 * onSizeChanged, so it settles only after the layout pass that measures them.
 */
@Composable
fun ProgressCard(
    currentSteps: State<Int?>,
    isToggleOn: State<Boolean>,
    maxProgress: Int,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(
        start = Theme.dimens.spacingMedium,
        top = Theme.dimens.spacingMedium,
        end = Theme.dimens.spacingMedium,
      ),
  ) {
    // The state is read once here, so the text and the fraction use the same count within a
    // composition.
    val stepCountValue = currentSteps.value
    // Both sizes start at zero and are filled in by onSizeChanged after the first layout, so the
    // first frame places the dot with zero widths.
    val rowSize = remember { mutableStateOf(IntSize(0, 0)) }
    val stepTextSize = remember { mutableStateOf(IntSize(0, 0)) }

    // A null step count counts as zero progress, and the fraction is capped at 1 so counts above
    // maxProgress keep the bar full and the dot inside the row. maxProgress must not be zero, or
    // the division gives NaN or infinity.
    val progressFraction = ((stepCountValue?.toFloat() ?: 0f) / maxProgress).coerceAtMost(1f)

    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .onSizeChanged { size -> rowSize.value = size },
    ) {
      // The count is shown as "-" while it is null. Its measured width is needed to place the
      // image that follows it.
      Text(
        text = if (stepCountValue == null) "-" else NumberFormat.getInstance().format(stepCountValue),
        modifier = Modifier
          .wrapContentWidth()
          .wrapContentHeight()
          .onSizeChanged { size -> stepTextSize.value = size },
        color = Theme.colors.textPrimary,
        fontSize = toTextUnit(Theme.dimens.currentStepTextSize),
        fontWeight = FontWeight.Bold,
      )

      // Place the indicator at the current progress point, right after the step count text
      val offsetX = ((rowSize.value.width * progressFraction - stepTextSize.value.width) /
        LocalDensity.current.density).dp - ProgressDotSize

      // The image sits after the text in the Row, so its start padding is counted from the text's
      // end. That is why offsetX subtracts the text width, and subtracting ProgressDotSize lines
      // the image's end up with the progress point. For example, with a 1000 px row, fraction 0.5,
      // a 200 px text and density 2.5, (500 − 200) / 2.5 = 120 dp, and 120 − 30 gives 90 dp of
      // padding. At fraction 0.25 the result is −10 dp, which is clamped to 0. In RTL, scaleX −1
      // mirrors the image.
      AnimatedImage(
        if (isToggleOn.value) 2131886080 else 2131231253,
        Modifier
          .padding(start = offsetX.coerceAtLeast(0.dp))
          .width(ProgressDotSize)
          .scale(
            scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f,
            scaleY = 1f,
          ),
        ContentScale.Fit,
      )
    }

    // The bar uses the same capped fraction as the image. Its fill color switches with the toggle.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      LinearProgressIndicator(
        progress = progressFraction,
        modifier = Modifier
          .fillMaxWidth()
          .height(Theme.dimens.progressBarHeight)
          .clip(RoundedCornerShape(Theme.dimens.progressBarCornerRadius)),
        color = if (isToggleOn.value) Theme.colors.progressActive else Theme.colors.progressInactive,
        backgroundColor = Theme.colors.progressTrack,
      )
    }

    // End alignment puts the maximum under the bar's end, on the right in LTR and on the left in
    // RTL.
    Text(
      text = NumberFormat.getInstance().format(maxProgress),
      modifier = Modifier
        .padding(top = Theme.dimens.spacingSmall)
        .fillMaxWidth()
        .wrapContentHeight(),
      color = Theme.colors.maxStepText,
      fontSize = toTextUnit(Theme.dimens.maxStepTextSize),
      textAlign = TextAlign.End,
    )
  }
}

/**
 * Shows either the loaded native ad in a platform NativeAdView or a placeholder row of the same
 * height. maxProgress is used only in the placeholder text.
 */
@Composable
fun NativeAdCard(
    nativeAd: State<NativeAdItem?>,
    adContainerSize: State<IntSize>,
    maxProgress: Int,
) {
  val ad = nativeAd.value?.nativeAd
  // Without a loaded ad, or before any reward button has been measured, a fixed-height row is
  // drawn in place of the ad view. Its text and image appear only once the width is known, so the
  // reserved height stays the same.
  if (ad == null || adContainerSize.value.width <= 0) {
    // This row uses the same nativeAdHeight as the ad view, so the content below does not move
    // when an ad arrives.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(Theme.dimens.nativeAdHeight)
        .padding(horizontal = Theme.dimens.spacingMedium),
    ) {
      if (adContainerSize.value.width > 0) {
        // The text puts the formatted maximum into a string resource. It is limited to two lines
        // and clipped to its bounds, so long text cannot grow past the reserved height.
        Text(
          text = stringResource(2131952129, NumberFormat.getInstance().format(maxProgress)),
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .fillMaxWidth()
            .clipToBounds()
            .wrapContentHeight(),
          color = Theme.colors.adPlaceholderText,
          fontSize = toTextUnit(Theme.dimens.adPlaceholderTextSize),
          fontWeight = FontWeight.Bold,
          maxLines = 2,
        )
        Image(
          painter = painterResource(2131231229),
          contentDescription = null,
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .wrapContentSize(),
          alignment = Alignment.Center,
          contentScale = ContentScale.Fit,
        )
      }
    }
    // The early return keeps the ad view out of composition while the placeholder is shown.
    return
  }

  // The factory creates the NativeAdView when this branch enters composition. The update lambda
  // passes the current ad to it through setNativeAd after creation and on later recompositions.
  AndroidView(
    factory = { context -> NativeAdView(context) },
    modifier = Modifier
      .fillMaxWidth()
      .height(LocalAppDimens.current.nativeAdHeight)
      .padding(horizontal = LocalAppDimens.current.spacingMedium),
    update = { adView -> adView.setNativeAd(ad) },
  )
}

/**
 * Root screen content. It reads the item list, works out the shared maximum, and lays out each
 * section in order inside a scrolling column. Callbacks are forwarded unchanged to the components
 * that raise them.
 */
@Composable
fun StepsContent(
    currentSteps: State<Int?>,
    stepItems: State<List<StepItem>>,
    isToggleOn: State<Boolean>,
    nativeAd: State<NativeAdItem?>,
    bottomSheetState: State<Boolean>,
    onNavigateBack: () -> Unit,
    onRewardClick: (Reward?) -> Unit,
    onToggleChange: (Boolean) -> Unit,
    onActionClick: () -> Unit,
    onBottomSheetDismiss: () -> Unit,
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // Status and navigation bar padding is applied inside the full-screen Box, so the bottom sheet
    // drawn after the column is not inset by it.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.background)
        .statusBarsPadding()
        .navigationBarsPadding(),
    ) {
      // The header receives only the back navigation callback.
      Theme.Header(onNavigateBack)

      // Everything below the header scrolls together, including the ad card and the action button.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .verticalScroll(rememberScrollState()),
      ) {
        MissionEmptyState()

        val items = stepItems.value
        // The largest mission goal sets the bar's maximum and the number printed under it; with no
        // items it falls back to 10,000.
        val maxProgress = items.maxOfOrNull { item -> item.mission.goal } ?: 10_000

        // Goals of 3000, 7000 and 12000 give a maxProgress of 12000 for both the bar and the ad
        // placeholder text.
        ProgressCard(currentSteps, isToggleOn, maxProgress)
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        ToggleRow(isToggleOn, onToggleChange)
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

        // Each StepRow writes its reward button size here, so the last row measured wins.
        // NativeAdCard uses a positive width from it as the signal that layout has run.
        val rewardSize = remember { mutableStateOf(IntSize(0, 0)) }

        // Two empty rows stand in while the list is still empty
        val rows: List<StepItem?> = if (items.isEmpty()) listOf(null, null) else items
        // Rows have no key, so Compose matches them by position across recompositions. Each row is
        // followed by a divider.
        for (item in rows) {
          val goal = item?.mission?.goal
          val reward = item?.reward
          // A null placeholder item gives a null goal, so its goal text shows "-" and its button
          // can never be tapped.
          val isClaimed = item?.isClaimed ?: false
          // Every row shows the amount of its own reward; the placeholder rows show "+ 0".
          val rewardAmount = reward?.amount ?: 0

          // Every row reads the same currentSteps state, so one change in the count updates each
          // row's achievable state.
          StepRow(
            goal = goal,
            currentSteps = currentSteps,
            reward = reward,
            isClaimed = isClaimed,
            rewardAmount = rewardAmount,
            onRewardClick = onRewardClick,
            onRewardSizeChanged = { size -> rewardSize.value = size },
          )

          // Divider inset by the horizontal spacing, with height and color taken from the app
          // theme.
          Spacer(
            modifier = Modifier
              .padding(horizontal = LocalAppDimens.current.spacingMedium)
              .fillMaxWidth()
              .height(LocalAppDimens.current.dividerHeight)
              .background(LocalAppColors.current.divider),
          )
        }

        // There are always at least two rows, so a reward button gets measured and the ad card can
        // leave its empty placeholder state after the first layout.
        NativeAdCard(nativeAd, rewardSize, maxProgress)

        // This divider separates the ad slot from the action button section.
        Spacer(
          modifier = Modifier
            .padding(horizontal = Theme.dimens.spacingMedium)
            .fillMaxWidth()
            .height(Theme.dimens.dividerHeight)
            .background(Theme.colors.divider),
        )
        Spacer(modifier = Modifier.height(Theme.dimens.spacingLarge))
        // The action button is framed by large spacing above and below.
        ActionButton(onActionClick)
        Spacer(modifier = Modifier.height(Theme.dimens.spacingLarge))
      }
    }

    // Drawn last inside the Box, so it is layered above the scrolling content.
    CommonBottomSheet(bottomSheetState, onBottomSheetDismiss)
  }
}

/**
 * A title row with an icon and a string resource. It takes no parameters and is placed at the top
 * of the scrolling list every time.
 */
@Composable
fun MissionEmptyState() {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(
        start = Theme.dimens.spacingMedium,
        top = Theme.dimens.spacingMedium,
        end = Theme.dimens.spacingMedium,
      ),
  ) {
    // The icon has no content description, so accessibility services skip it.
    Image(
      painter = painterResource(2131231127),
      contentDescription = null,
      modifier = Modifier.size(Theme.dimens.iconSize),
    )

    Text(
      text = stringResource(2131952224),
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = Theme.dimens.spacingSmall),
      color = Theme.colors.textPrimary,
      fontSize = toTextUnit(Theme.dimens.titleTextSize),
      fontWeight = FontWeight.Bold,
    )
  }
}

/**
 * A card holding a label and a switch. The switch's checked value comes from the state, and taps
 * are only forwarded through onCheckedChange.
 */
@Composable
fun ToggleRow(
  isToggleOn: State<Boolean>,
  onCheckedChange: (Boolean) -> Unit,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .padding(horizontal = Theme.dimens.spacingMedium)
      .fillMaxWidth()
      .wrapContentHeight()
      .background(Theme.colors.toggleCardBackground, RoundedCornerShape(Theme.dimens.cardCornerRadius))
      .padding(horizontal = Theme.dimens.spacingMedium, vertical = Theme.dimens.spacingMedium),
  ) {
    // The label's weight takes the free width, which keeps the switch at the row's end.
    Text(
      text = stringResource(2131952231),
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
      color = Theme.colors.textPrimary,
      fontSize = toTextUnit(Theme.dimens.toggleTextSize),
      fontWeight = FontWeight.Bold,
    )

    // The first state instance passed in is kept for later compositions
    val toggleState = remember { isToggleOn }

    AppSwitch(
      checked = toggleState.value,
      onCheckedChange = onCheckedChange,
    )
  }
}

/**
 * A full-width clickable card with a leading icon, a label and a trailing icon. The clip comes
 * before background and clickable, so the fill and the touch area follow the rounded corners, and
 * the inner padding lies inside the clickable area.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .padding(horizontal = Theme.dimens.spacingMedium)
      .fillMaxWidth()
      .wrapContentHeight()
      .clip(RoundedCornerShape(Theme.dimens.cardCornerRadius))
      .background(Theme.colors.actionButtonBackground)
      .clickable(onClick = onClick)
      .padding(Theme.dimens.spacingMedium),
  ) {
    Image(
      painter = painterResource(2131231096),
      contentDescription = null,
      modifier = Modifier.size(Theme.dimens.iconSize),
    )
    // The weighted label fills the space between the two icons, so the trailing icon stays at the
    // end.
    Text(
      text = stringResource(2131952233),
      modifier = Modifier
        .padding(horizontal = Theme.dimens.spacingSmall)
        .fillMaxWidth()
        .weight(1f),
      color = Theme.colors.actionButtonText,
      fontSize = toTextUnit(Theme.dimens.actionButtonTextSize),
      fontWeight = FontWeight.Bold,
    )
    Image(
      painter = painterResource(2131231097),
      contentDescription = null,
      modifier = Modifier.size(Theme.dimens.iconSize),
    )
  }
}

/**
 * The width of the progress image, also subtracted in offsetX so the image's end lands on the
 * progress point.
 */
private val ProgressDotSize = 30.dp
