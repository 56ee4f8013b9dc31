/*
 * Shows a dream's result as a card that a tap flips between its interpretation and the dream's own
 * text, with a back action above it and a share button below it. DreamResultScreen inflates the
 * card's XML layout once and hands that same View both to Card, which hosts it in Compose, and to
 * the share button, which turns it into a Bitmap. Card keeps the flip flag in Compose state: View
 * click listeners write it, and the AndroidView update block reads it and sets visibility and
 * text. CardFlipLabel and ShareButton are styled rows that only show text and pass the click on.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult.screen

import android.graphics.Bitmap
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.materialize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalDimens
import dream.model.Dream
import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens

@Composable
fun DreamResultScreen(
    dreamState: State<Dream?>,
    onBackClick: () -> Unit,
    onShareClick: (Bitmap) -> Unit,
) {
    androidx.compose.animation.a_2.m(
        rememberSystemUiController(),
        appColors.background
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(appColors.background)
    ) {
        DreamResultAppBarLayout(onBackClick)

        Spacer(modifier = Modifier.height(appDimens.spacingMedium))

        val context = LocalContext.current
        // Inflated inside remember so one View instance lives for as long as this composition
        // does; Card's factory returns this same instance, which lets the share click draw exactly
        // what is on screen.
        val cardView = remember {
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.layout_dream_card,
                    null,
                    false
                )
        }

        // Inside the Column, Card's weight(1f) gives the card whatever height the app bar, label,
        // button and spacers leave over.
        Card(
            cardView = cardView,
            dreamState = dreamState
        )

        Spacer(modifier = Modifier.height(appDimens.spacingMedium))

        CardFlipLabel()

        Spacer(modifier = Modifier.height(appDimens.contentPadding))

        // drawToBitmap captures whichever face of the card is showing when tapped; the core-ktx
        // extension throws if the View has not been laid out yet.
        ShareButton(onClick = {
            onShareClick(cardView.drawToBitmap())
        })

        Spacer(modifier = Modifier.height(appDimens.spacingBottom))
    }
}

/**
 * Reads dreamState during composition, so a new Dream recomposes Card and reruns the update block
 * with the new value.
 */
@Composable
fun ColumnScope.Card(
    cardView: View,
    dreamState: State<Dream?>
) {
    val dream = dreamState.value
    // Starts on the interpretation face; it is reset to false whenever Card leaves the composition
    // and is remembered again.
    var dreamContentShowing by remember { mutableStateOf(false) }
    // The factory only wires listeners and returns the remembered View; every visual change
    // happens in update, which Compose reruns when dreamContentShowing or dream changes.
    AndroidView(
        factory = { _ ->
            val interpretationTextView =
                cardView.findViewById<TextView>(R.id.interpretationTextView)!!
            val dreamContentTextView =
                cardView.findViewById<TextView>(R.id.dreamContentTextView)!!

            // Tapping anywhere on the card flips between interpretation and dream content
            val onFlipClickListener = View.OnClickListener {
                // Writing Compose state from a View listener schedules recomposition, so update
                // runs again and swaps which views are visible.
                dreamContentShowing = !dreamContentShowing
            }

            interpretationTextView.movementMethod = ScrollingMovementMethod()
            interpretationTextView.setOnClickListener(onFlipClickListener)

            dreamContentTextView.movementMethod = ScrollingMovementMethod()
            dreamContentTextView.setOnClickListener(onFlipClickListener)

            cardView.setOnClickListener(onFlipClickListener)

            cardView
        },
        modifier = Modifier
            .padding(
                horizontal = LocalDimens.current.contentPadding
            )
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(1f),
        update = { view ->
            val topImageView =
                view.findViewById<View>(R.id.topImageView)!!
            val interpretationTextView =
                view.findViewById<TextView>(R.id.interpretationTextView)!!
            val dreamContentImageView =
                view.findViewById<View>(R.id.dreamContentImageView)!!
            val dreamContentTextView =
                view.findViewById<TextView>(R.id.dreamContentTextView)!!

            if (dreamContentShowing) {
                // Content face: the top image and interpretation are GONE, not INVISIBLE, so the
                // content image and text take their layout space.
                topImageView.visibility = View.GONE
                interpretationTextView.visibility = View.GONE
                dreamContentImageView.visibility = View.VISIBLE
                dreamContentTextView.visibility = View.VISIBLE

                // A null dream gives a null text, which a TextView shows as empty.
                dreamContentTextView.text = dream?.content
            } else {
                topImageView.visibility = View.VISIBLE
                interpretationTextView.visibility = View.VISIBLE
                dreamContentImageView.visibility = View.GONE
                dreamContentTextView.visibility = View.GONE

                // A null or blank interpretation leaves the TextView's current text in place,
                // whether the layout's text or an earlier interpretation, rather than clearing it.
                if (!dream?.interpretation.isNullOrBlank()) {
                    interpretationTextView.text = dream?.interpretation
                }
            }
        }
    )
}

/**
 * A single centred row, a bold one-line label ellipsized if too long with a dropdown icon tinted
 * to match, shown under the card.
 */
@Composable
fun CardFlipLabel() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = appDimens.contentPadding
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            text = stringResource(
                R.string.dream_message_push_card
            ),
            color = appColors.textPrimary,
            fontSize = androidx.compose.foundation.layout.DpToSp.z0(appDimens.labelTextSize, currentComposer),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // contentDescription is null, so accessibility services skip the icon and only the label
        // is read.
        Image(
            modifier = currentComposer.materialize(Modifier),
            painter = painterResource(
                R.drawable.ic_dropdown
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(appColors.textPrimary)
        )
    }
}

@Composable
fun ShareButton(
    onClick: () -> Unit
) {
    // The width and padding are built first so that background and clickable, added below, cover
    // the whole padded width between the outer horizontal padding values.
    val buttonModifier = currentComposer.materialize(
        Modifier
            .padding(
                horizontal = appDimens.contentPadding
            )
            .fillMaxWidth()
            .wrapContentHeight()
    )
    // The clickable sits before the inner padding, so taps anywhere in the padded area, not only
    // on the glyphs, call onClick.
    Text(
        modifier = buttonModifier
            .background(appColors.buttonBackground)
            .clickable(
                onClick = {
                    onClick()
                }
            )
            .padding(
                vertical = appDimens.spacingMedium
            )
            .padding(
                horizontal = appDimens.spacingMedium
            ),
        text = stringResource(
            R.string.dream_label_share
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        color = appColors.textPrimary,
        fontSize = androidx.compose.foundation.layout.DpToSp.z0(appDimens.buttonTextSize, currentComposer),
        fontWeight = FontWeight.Bold,
    )
}
