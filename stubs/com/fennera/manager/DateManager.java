// Stand-in for the fennera ad SDK's date helper (com.fennera.manager.DateManager), which the tree lacks: today as yyyyMMdd.
package com.fennera.manager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateManager {
    private DateManager() {}

    public static String getDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
