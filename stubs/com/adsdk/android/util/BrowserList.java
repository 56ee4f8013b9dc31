// Stand-in for the dorretec/mz banner SDK's landing browser list (com.adsdk.android.util.BrowserList), which the tree lacks: the browsers an ad asks to land
// in, kept for the process.
package com.adsdk.android.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrowserList {
    public static ArrayList<String> urls = new ArrayList<>();
    private static List<String> saved = Collections.emptyList();

    private BrowserList() {}

    public static synchronized void save() {
        saved = new ArrayList<>(urls);
    }

    public static synchronized List<String> saved() {
        return saved;
    }
}
