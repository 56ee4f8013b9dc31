/*
 * Refreshes the view model's today value whenever the date-changed flow emits.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.content.Context
import util.AttributeUtils
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectDateChanges(context: Context, viewModel: MyDayViewModel) {
    // The emitted value is ignored; the date is read fresh from AttributeUtils on each emission.
    context.getDateChangedFlow().collectLatest {
        viewModel.today.value = AttributeUtils.today()
    }
}
