/*
 * Builds the subject and body text for a recovery-code email from string resources, the app's
 * label and the stored provider user ID. Both methods fall back to simpler text instead of
 * throwing when loading the label or formatting the body fails.
 */
package com.zenrovel.sdk.cashbutton.core.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import java.util.Arrays;

public final class MessageTextHelper {

    public static final MessageTextHelper INSTANCE = new MessageTextHelper();

    public final String makeRecoveryCodeEmailSubject(Context context) {
        // Stays empty if loading the app label throws, and that selects the subject without a
        // prefix.
        Object label = "";
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            PackageManager packageManager = context.getPackageManager();
            String appLabel;
            appLabel = applicationInfo.loadLabel(packageManager).toString();
            label = appLabel;
        } catch (Exception e) {
            // the subject goes out without the app name
        }

        boolean hasLabel =
            ((CharSequence) label).length() > 0;
        // With a label the subject is bracketed, so label Foo gives "[Foo] " followed by the
        // subject resource text.
        if (hasLabel) {
            StringBuilder builder = new StringBuilder();
            Object part = label;
            part = "[" + part + "] ";
            builder = builder.append(part);
            part =
                context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text);
            label = builder.append(part).toString();
        } else {
            label = context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text);

        }

        return (String) label;
    }

    public final String makeRecoveryCodeEmailBody(Context context) {
        String body;
        try {
            String format = context.getString(R.string.zenrovel_string_message_recovery_code_email_body_text);
            // The format string gets exactly one argument, the provider user ID.
            Object[] args = new Object[]{PrefRepository.Account.INSTANCE.getProviderUserID()};
            body = String.format(format, Arrays.copyOf(args, 1));
        } catch (Exception e) {
            body = "회원코드 : " + PrefRepository.Account.INSTANCE.getProviderUserID();
        }

        return body;
    }
}
