/*
 * Runs one context-based job chosen by the action code: codes 0 and 1 call Ac helpers, code 2
 * calls G9_2.a, and any other code syncs per-app locales with the system. The locale path uses the
 * enabled state of the AppLocalesMetadataHolderService component as a done-marker. It reads the
 * current app locales through the first live LocaleDelegate's context, and it restores the tags
 * kept in LocaleStorage only when the system reports none. It ends by setting
 * LocaleDelegate.localesStored.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.inmobi.media.Ac;
import com.inmobi.media.G9_2;

import locale.LocaleDelegate;
import locale.LocaleDelegateImpl;
import locale.LocaleListHelper;
import locale.LocaleManagerHelper;

import java.lang.ref.WeakReference;

import storage.LocaleStorage;

public final class ContextTask
implements Runnable {
    public final Context context;
    public final int action;

    public ContextTask(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Ac.b(this.context);
                return;
            }
            case 1: {
                Ac.d(this.context);
                return;
            }
            case 2: {
                G9_2.a(this.context);
                return;
            }
        }
        // On API 33+, hands the stored app locales to the system locale service once.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component has been enabled
            // below, later runs skip the whole sync.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                androidx.core.os.h_2 localeList;
                if (sdkInt >= 33) {
                    // Walks the weak references in LocaleDelegate.activeDelegates, skipping
                    // cleared ones and delegates without a context; the first usable context
                    // supplies the "locale" system service.
                    androidx.collection.m_2 iterator = new androidx.collection.b_2(LocaleDelegate.activeDelegates);
                    Object localeService = null;
                    while (iterator.hasNext()) {
                        LocaleDelegate delegate = (LocaleDelegate)((WeakReference)iterator.next()).get();
                        if (delegate == null) {
                            continue;
                        }
                        Context delegateContext = ((LocaleDelegateImpl)delegate).context;
                        if (delegateContext == null) {
                            continue;
                        }
                        localeService = delegateContext.getSystemService("locale");
                        break;
                    }
                    if (localeService != null) {
                        LocaleList locales = LocaleManagerHelper.getApplicationLocales(localeService);
                        localeList = new androidx.core.os.h_2(new androidx.core.os.l_2(locales));
                    } else {
                        localeList = androidx.core.os.h_2.b;
                    }
                } else {
                    localeList = LocaleDelegate.requestedLocales;
                    if (localeList == null) {
                        localeList = androidx.core.os.h_2.b;
                    }
                }
                // Stored tags are pushed only when the system's list is empty, so locales already
                // set on the system side are not overwritten.
                if (localeList.a.isEmpty()) {
                    String languageTags = LocaleStorage.readLocales(context);
                    Object localeService = context.getSystemService("locale");
                    if (localeService != null) {
                        LocaleManagerHelper.setApplicationLocales(localeService, LocaleListHelper.forLanguageTags(languageTags));
                    }
                }
                // New state 1 enables the component, and flag 1 is DONT_KILL_APP, so the app keeps
                // running while the marker is set.
                context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Set on every run through the default branch, including below API 33 and when the
        // component was already enabled.
        LocaleDelegate.localesStored = true;
    }
}
