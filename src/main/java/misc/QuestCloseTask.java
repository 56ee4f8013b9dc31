/*
 * Pads a view by the system bar insets whenever window insets are applied to it.
 */
package misc;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's window-insets listeners that the optimizer merged here, chosen by {@link #kind}. Kind
 * 25: the news screen's edge-to-edge content, padded by the system bars so the page stays clear
 * of them.
 */
public final class QuestCloseTask implements OnApplyWindowInsetsListener {
    public final int kind;

    public QuestCloseTask(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding the view had, and runs again on each insets change, such as a
        // rotation.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
