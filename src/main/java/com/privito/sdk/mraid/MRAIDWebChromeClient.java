/*
 * Logs JavaScript console output from the page and cancels every alert, confirm and prompt dialog
 * instead of showing it.
 */
package com.privito.sdk.mraid;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.privito.sdk.mraid.internal.MRAIDLog;

@SuppressWarnings("UnusedParameters")
public class MRAIDWebChromeClient extends WebChromeClient {

    private static boolean handlePopups(JsResult result) {
        // Cancelling answers the page as if the user dismissed the dialog, so confirm returns
        // false and prompt returns null; returning true tells the WebView to show no dialog of its
        // own.
        result.cancel();
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && consoleMessage.message() != null) {
            // A message containing "Uncaught ReferenceError" is dropped but still reported as
            // handled; only a missing message falls back to default handling.
            if (!consoleMessage.message().contains("Uncaught ReferenceError")) {
                MRAIDLog.v("JS.console(" + consoleMessage.message() +
                        (consoleMessage.sourceId() == null ? "" : " at " + consoleMessage.sourceId()) +
                        ":" + consoleMessage.lineNumber() + ")");
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        MRAIDLog.d("JS.alert(" + message + ")");
        return handlePopups(result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        MRAIDLog.d("JS.confirm(" + message + ")");
        return handlePopups(result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        MRAIDLog.d("JS.prompt(" + message + ")");
        return handlePopups(result);
    }

}
