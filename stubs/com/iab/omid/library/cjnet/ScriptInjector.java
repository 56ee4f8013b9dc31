// Stand-in for the Open Measurement SDK's script injector (com.iab.omid.library.cjnet.ScriptInjector) (the IAB OM SDK is not served on Maven
// Central): it puts the script into the ad HTML, at the start of its head or body, else before everything.
package com.iab.omid.library.cjnet;

import java.util.Locale;

public final class ScriptInjector {
    private ScriptInjector() {}

    public static String injectScriptContentIntoHtml(String script, String html) {
        if (script == null || script.isEmpty()) {
            throw new IllegalArgumentException("Script content is null or empty");
        }
        if (html == null || html.isEmpty()) {
            throw new IllegalArgumentException("HTML is null or empty");
        }
        String tag = "<script type=\"text/javascript\">" + script + "</script>";
        String lower = html.toLowerCase(Locale.US);
        for (String open : new String[] {"<head", "<body", "<html"}) {
            int start = lower.indexOf(open);
            if (start >= 0) {
                int end = lower.indexOf('>', start);
                if (end >= 0) {
                    return html.substring(0, end + 1) + tag + html.substring(end + 1);
                }
            }
        }
        return tag + html;
    }
}
