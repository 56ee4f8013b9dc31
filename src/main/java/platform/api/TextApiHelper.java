/*
 * Static one-line wrappers over platform text and window APIs, so callers reach those builders and
 * fields through one class.
 */
package platform.api;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

public abstract class TextApiHelper {
    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static TextClassification.Request.Builder createTextClassificationRequestBuilder(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static void doNothing() {
    }

    /**
     * Runs build only for its effect; the resulting Params object is discarded.
     */
    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params) {
        // Assigns the fixed mode 1 to this params object only; nothing here applies it to a
        // window.
        params.layoutInDisplayCutoutMode = 1;
    }
}
