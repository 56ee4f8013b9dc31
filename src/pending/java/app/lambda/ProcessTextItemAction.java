/*
 * Menu-item callback that captures everything one text-processing entry needs and, when invoked,
 * forwards it to the shared ProcessTextMenu.processTextAction.
 */
package app.lambda;

import menu.Closeable2;

import functions.Callback;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import kotlin.Unit;

public final class ProcessTextItemAction implements Callback {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;

    public ProcessTextItemAction(Context context, ResolveInfo resolveInfo, boolean readOnly, String selectedText, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.selectedText = selectedText;
        this.selection = selection;
    }

    public final String selectedText;
    /**
     * Packed TextRange value, rewrapped into a TextRange on each invoke.
     */
    public final long selection;

    @Override
    public final Object invoke(Object obj) {
        Closeable2 closeable = (Closeable2) obj;
        ProcessTextMenu.processTextAction.invoke(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), this.selectedText, new TextRange(this.selection));
        // Closing happens only after the launch call returns; if that call throws, the received
        // object stays open.
        closeable.close();
        return Unit.INSTANCE;
    }
}
