/*
 * Shows one of two permission dialogs, chosen by caseIndex. Case 0 shows two buttons, each running
 * its own callback and closing the dialog. Any other value shows a single button and a label. A
 * background executor fills that label with the name of the permission group that permissionName,
 * a String in that case, belongs to.
 */
package com.taltevia.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.syrorel.shakeit.util.PackageTextConsumer;
import com.syrorel.shakeit.util.TextSetRunnable;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;
import functions.Action;
import app.callbacks.ClickListener;
import listeners.DispatchTask;

import java.util.concurrent.Executor;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.P_2;

public final class PermissionDialog extends Dialog {
    /**
     * Holds a callback in case 0, cast to DialogCallback by the first button, and a permission
     * name String in the other case; the wrong kind throws ClassCastException when it is used.
     */
    public final Object permissionName;
    public final Action onConfirm;
    public final int caseIndex;

    public PermissionDialog(Context context, Object permissionName, Action onConfirm, int caseIndex) {
        super(context);
        this.caseIndex = caseIndex;
        this.permissionName = permissionName;
        this.onConfirm = onConfirm;
    }

    /**
     * Casting through the type parameter lets a checked exception leave a method that does not
     * declare it; callers write throw rethrow(e) so the compiler treats the statement as ending
     * there.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /**
     * Loads the label of the permission group and shows it in the text view on the main thread.
     */
    public static void loadPermissionLabel(PackageManager pm, TextView textView, String groupName) {
        try {
            // A missing group makes getPermissionGroupInfo throw NameNotFoundException, which the
            // catch below rethrows unchecked.
            PermissionGroupInfo groupInfo = pm.getPermissionGroupInfo(groupName, 128);
            CharSequence label = groupInfo.loadLabel(pm);

            DefaultDispatcher defaultDispatcher = P_2.a;
            // The label is loaded on the calling thread, but the text view is only set through a
            // TextSetRunnable posted to this executor.
            G_2.f(kotlinx.coroutines.internal.m_2.a.e).execute(new TextSetRunnable(textView, label, 0));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PackageManager pm;
        PackageTextConsumer callback;
        switch (this.caseIndex) {
            case 0:
                super.onCreate(savedInstanceState);
                this.setContentView(2131558459);
                Window window = this.getWindow();
                // getWindow can return null, so the background is set only when a window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(2131231352);
                }

                // The listener indexes map to callbacks: 0 runs permissionName and 1 runs
                // onConfirm.
                this.findViewById(2131362420).setOnClickListener(new DialogButtonListener(this, 0));
                this.findViewById(2131362421).setOnClickListener(new DialogButtonListener(this, 1));
                break;
            default:
                super.onCreate(savedInstanceState);
                this.setContentView(2131558458);
                Window window2 = this.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(2131231352);
                }

                this.findViewById(2131362407).setOnClickListener(new ClickListener(this, 9));
                TextView permissionLabel = (TextView)this.findViewById(2131362039);
                pm = this.getContext().getPackageManager();
                // From API 31 the platform maps the permission to its group asynchronously and
                // hands the group name to PackageTextConsumer on the IO executor; older versions
                // run a DispatchTask on that executor instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    String groupName = (String)this.permissionName;
                    DefaultDispatcher defaultDispatcher = P_2.a;
                    Executor executor = G_2.f(IoDispatcher.instance);
                    callback = new PackageTextConsumer(pm, permissionLabel);
                    pm.getGroupOfPlatformPermission(groupName, executor, callback);
                } else {
                    DefaultDispatcher defaultDispatcher = P_2.a;
                    Executor executor = G_2.f(IoDispatcher.instance);
                    executor.execute(new DispatchTask(this, 26, pm, permissionLabel));
                    return;
                }
        }

    }
}
