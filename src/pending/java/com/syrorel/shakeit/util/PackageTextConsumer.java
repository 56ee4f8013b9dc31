/*
 * Consumer that casts each accepted value to a String and passes it, with the stored package
 * manager and text view, to PermissionDialog.loadPermissionLabel.
 */
package com.syrorel.shakeit.util;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.taltevia.chat.PermissionDialog;

import java.util.function.Consumer;

public final class PackageTextConsumer implements Consumer {
    public final PackageManager packageManager;
    public final TextView textView;

    public PackageTextConsumer(PackageManager packageManager, TextView textView) {
        this.packageManager = packageManager;
        this.textView = textView;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a String throws ClassCastException here, while null is passed on as
        // null.
        PermissionDialog.loadPermissionLabel(packageManager, textView, (String) obj);
    }

    public final Consumer andThen(Consumer consumer) {
        // Uses Java's default composition: this consumer runs first, then the given one.
        return Consumer.super.andThen(consumer);
    }
}
