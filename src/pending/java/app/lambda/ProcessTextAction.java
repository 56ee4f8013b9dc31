/*
 * Launches one chosen text-processing activity with the selected part of a text, taking context,
 * resolved activity, read-only flag, full text and selection as untyped arguments and starting an
 * explicit PROCESS_TEXT intent.
 */
package app.lambda;

import functions.QuintFunction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import kotlin.Unit;

public final class ProcessTextAction implements QuintFunction {
    @Override
    public final Object invoke(Object context, Object resolveInfo, Object readOnly, Object text, Object selection) {
        Context ctx = (Context) context;
        ResolveInfo info = (ResolveInfo) resolveInfo;
        boolean booleanValue = ((Boolean) readOnly).booleanValue();
        CharSequence charSequence = (CharSequence) text;
        long packedValue = ((TextRange) selection).packedValue;
        // Min and max make reversed selections work: a range from 7 back to 3 still yields
        // subSequence(3, 7).
        String selectedText = charSequence.subSequence(TextRange.getMin(packedValue), TextRange.getMax(packedValue)).toString();
        Intent intent = new Intent();
        ActivityInfo activityInfo = info.activityInfo;
        // Setting the class name makes the intent explicit, so only the resolved activity receives
        // it.
        Intent data = intent.setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue).setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
        ctx.startActivity(data);
        return Unit.INSTANCE;
    }
}
