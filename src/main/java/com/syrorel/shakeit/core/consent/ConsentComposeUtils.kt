/*
 * Gathers top-level helpers: Compose pieces for the main nav bar, the alarm list top bar, the My
 * Day card and a theme provider; array and collection helpers; builders of packed constraint
 * values for text layout; a JWT claim reader; and consent flows. On the consent path,
 * permissionFlow maps the UmpConsentManager's consent state to one Boolean per category through
 * PermissionMappingCollector. awaitAdRequestAllowed then passes that flow through
 * FilteringCollector and waits for the first true. The insert and remove helpers build a new array
 * and leave their input unchanged, while copyToArray and toArray write into the array they are
 * given.
 */
@file:JvmName("ConsentComposeUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrorel.shakeit.core.consent

import android.content.ContextWrapper
import android.os.Build
import android.util.Base64
import android.view.Window

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily.Resolver as j
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import card.IconCard
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.core.consent.ConsentDependent as ConsentManager
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder
import com.syrorel.shakeit.feature.alarmlist.MainNavBarItems
import com.syrorel.shakeit.v8.feature.myday.StepState
import com.syrorel.shakeit.v8.feature.myday.StepSummary
import com.torrovan.core.ui.AppTopBar
import com.torrovan.core.ui.BottomBar
import theme.LocalAppColors
import theme.LocalAppTypography
import com.torrovan.core.ui.TopAppBarIconInfo
import nav.MainNavActions
import theme.AppThemeDefaults

import kotlin.reflect.KType as x_2
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus

import org.json.JSONObject

/**
 * Clips the bar so that only its two top corners are rounded by 10dp, and tags it so UI tests can
 * find it.
 */
@Composable
fun MainNavBar(
    modifier: Modifier = Modifier,
    currentRoute: String,
    actions: MainNavActions
) {
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    BottomBar(
        modifier = modifier.clip(shape).testTag("main_nav_bar")
    ) {
        MainNavBarItems(currentRoute, actions)
    }
}

/**
 * Builds a Paragraph with no placeholders and clipped overflow; constraints is a packed
 * Constraints value, such as the Long returned by constraintsPreferringHeight or
 * constraintsPreferringWidth.
 */
fun createParagraph(
    text: String,
    style: TextStyle,
    constraints: Long,
    density: androidx.compose.ui.unit.Density,
    fontFamilyResolver: j,
    spanStyles: List<Nothing> = emptyList(),
    maxLines: Int
): androidx.compose.ui.text.Paragraph {
    val placeholders: List<Nothing> = emptyList()
    return androidx.compose.ui.text.Paragraph(
        androidx.compose.ui.text.ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver),
        androidx.compose.ui.unit.Constraints(constraints),
        maxLines,
        androidx.compose.ui.text.style.TextOverflow.Clip
    )
}

@Composable
fun AppStyleProvider(content: @Composable () -> Unit) {
    // Keeps the current text style and changes only its direction, so each text's direction is
    // resolved from its own characters.
    CompositionLocalProvider(
        LocalAppColors provides AppThemeDefaults.colors,
        LocalAppTypography provides AppThemeDefaults.typography,
        LocalTextStyle provides LocalTextStyle.current.copy(textDirection = TextDirection.Content)
    ) {
        content()
    }
}

@Composable
fun AlarmListTopBar(holder: ActivityHolder, modifier: Modifier = Modifier) {
    AppTopBar(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(2131952204),
        actions = listOf(TopAppBarIconInfo(2131231133) { holder.onTopBarActionClick() })
    )
}

@Composable
fun MyDayCard(stepState: StepState, holder: ActivityHolder, modifier: Modifier = Modifier) {
    IconCard(
        iconRes = 2131231172,
        title = stringResource(2131952230),
        content = { StepSummary(stepState) },
        onClick = { holder.onMyDayCardClick() }
    )
}

// Reads the "platform" claim from the payload part of a JWT; null when the claim is missing or empty.
fun platformFromJwt(token: String): String? {
    // Any failure inside, from Base64 decoding or JSON parsing, surfaces as
    // IllegalArgumentException with the original exception as its cause.
    try {
        val parts = token.split(".")
        // A token that does not split into exactly three parts returns null rather than failing;
        // for example, "a.b" gives two parts and null.
        if (parts.size == 3) {
            val payloadBytes = Base64.decode(parts[1], Base64.URL_SAFE)
            val payload = String(payloadBytes, Charsets.UTF_8)
            val json = JSONObject(payload)
            if (json.has("platform")) {
                // optString turns a non-string claim into text, so a numeric claim 5 comes back as
                // "5".
                val platform = json.optString("platform")
                if (platform.length != 0) {
                    return platform
                }
            }
        }
        return null
    } catch (e: Exception) {
        throw IllegalArgumentException("Invalid JWT format", e)
    }
}

/**
 * Opens two slots at index and shifts the tail right; for [a, b, c] and index 1 the result is [a,
 * key, value, b, c]. Index must lie in 0..size.
 */
fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = key
    result[index + 1] = value
    return result
}

/**
 * Drops the entries at index and index + 1; for [a, k, v, b] and index 1 the result is [a, b]. At
 * least two entries must exist from index on.
 */
fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * Drops one slot, so [a, b, c] at index 0 becomes [b, c].
 */
fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

/**
 * Suspends until ad requests are allowed. FilteringCollector drops every false, so first() returns
 * on the first true and then stops collecting. If the flow ends without a true, first() throws
 * NoSuchElementException.
 */
suspend fun ConsentManager.awaitAdRequestAllowed() {
    val adRequestFlow = permissionFlow(ConsentCategory.AD_REQUEST)
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            adRequestFlow.collect(FilteringCollector(collector))
        }
    }.first()
}

/**
 * Only the first count entries are checked, and later slots may hold null.
 */
fun checkNoNulls(count: Int, array: Array<Any?>) {
    for (index in 0 until count) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * A toIndex equal to size passes, because an exclusive end may point one past the last element.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

@Composable
fun viewModelFactoryFor(owner: ViewModelStoreOwner): androidx.lifecycle.ViewModelProvider.Factory? {
    // Returns null when the owner has no default factory; otherwise the owner's factory is passed
    // on together with the activity found below.
    if (owner is HasDefaultViewModelProviderFactory) {
        var context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory
        // Unwraps context wrappers one layer at a time until it reaches a ComponentActivity; a
        // chain with no activity ends in the exception, which names the last context reached.
        while (context is ContextWrapper) {
            if (context is ComponentActivity) {
                return ad.banner.ConsentStatusMapper.createViewModelProvider(context, delegateFactory)
            }
            context = context.baseContext
        }
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
        )
    }
    return null
}

/**
 * The array needs at least collection.size slots, or the write past its end throws
 * ArrayIndexOutOfBoundsException; slots past the collection's size stay untouched.
 */
fun copyToArray(collection: Collection<*>, array: Array<Any?>) {
    val iterator = collection.iterator()
    var index = 0
    while (iterator.hasNext()) {
        array[index] = iterator.next()
        index++
    }
}

// Clamps the height first, then limits the width to what is left of the packed constraint range.
fun constraintsPreferringHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val clampedMinHeight = min(minHeight, 262142)
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
    // An unbounded max height is Int.MAX_VALUE, and in that case the min height decides the width
    // limit. For maxHeight 40000 the limit is 32766, so maxWidth 100000 becomes 32766, while an
    // unbounded maxWidth stays Int.MAX_VALUE.
    val heightForLimit = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    val widthLimit = when {
        heightForLimit < 8191 -> 262142
        heightForLimit < 32767 -> 65534
        heightForLimit < 65535 -> 32766
        heightForLimit < 262143 -> 8190
        else -> throw IllegalArgumentException("Can't represent a size of $heightForLimit in Constraints")
    }
    val resultMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
    return androidx.compose.ui.unit.createConstraints(min(widthLimit, minWidth), resultMaxWidth, clampedMinHeight, clampedMaxHeight).value
}

// Clamps the width first, then limits the height to what is left of the packed constraint range.
fun constraintsPreferringWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val clampedMinWidth = min(minWidth, 262142)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    // Mirrors the height-first version with the axes swapped; a width of 10000 gives a height
    // limit of 65534, so maxHeight 70000 becomes 65534.
    val widthForLimit = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
    val heightLimit = when {
        widthForLimit < 8191 -> 262142
        widthForLimit < 32767 -> 65534
        widthForLimit < 65535 -> 32766
        widthForLimit < 262143 -> 8190
        else -> throw IllegalArgumentException("Can't represent a size of $widthForLimit in Constraints")
    }
    val resultMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
    return androidx.compose.ui.unit.createConstraints(clampedMinWidth, clampedMaxWidth, min(heightLimit, minHeight), resultMaxHeight).value
}

fun workIdOf(spec: androidx.work.impl.model.WorkSpec): androidx.work.impl.model.WorkGenerationalId =
    androidx.work.impl.model.WorkGenerationalId(spec.id, spec.generation)

/**
 * Takes five bits of the hash starting at shift, giving a value in 0..31; hash 96 with shift 5
 * yields 3.
 */
fun hashSegment(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

fun invariantProjectionOf(type: x_2): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

fun ConsentManager.permissionFlow(category: ConsentCategory): Flow<Boolean> {
    // The cast throws ClassCastException for any ConsentManager that is not a UmpConsentManager.
    val consentState = (this as UmpConsentManager).consentState
    // Each snapshot becomes one Boolean for the category, and distinctUntilChanged drops repeats,
    // so snapshots granting true, true, false emit only true, false.
    return object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            consentState.collect(PermissionMappingCollector(collector, category))
        }
    }.distinctUntilChanged()
}

/**
 * Uncaught exceptions from coroutines launched in the returned scope reach a handler that does
 * nothing with them.
 */
fun CoroutineScope.withExceptionHandler(): CoroutineScope =
    this + CoroutineExceptionHandler { _, _ -> }

fun applyWindowDecorFlag(window: Window, enabled: Boolean) {
    // Every SDK level reaches the same setDecorFitsSystemWindows call, with enabled passed through
    // unchanged.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, enabled)
        return
    }
    if (sdkInt >= 30) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, enabled)
        return
    }
    androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, enabled)
}

fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var target = array
    val size = collection.size
    // An array that is too small is replaced by a new one of the same component type. A longer
    // array gets null right after the last element, so a two-element collection in a five-slot
    // array sets slot 2 to null and leaves slots 3 and 4 as they were.
    if (target.size < size) {
        target = java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
    }
    copyToArray(collection, target)
    if (target.size > size) {
        target[size] = null
    }
    return target
}

/**
 * Both limits must be positive, and equal limits pass; minLines 3 with maxLines 2 passes the first
 * check and fails the second.
 */
fun checkLineLimits(minLines: Int, maxLines: Int) {
    if (minLines <= 0 || maxLines <= 0) {
        throw IllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero")
    }
    if (minLines <= maxLines) {
        return
    }
    throw IllegalArgumentException("minLines $minLines must be less than or equal to maxLines $maxLines")
}
