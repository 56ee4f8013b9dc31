// Stand-in for the channel chat plugin's text field (com.dordavel.channel.plugin.android.view.layout.WatchedEditText), which the tree lacks: it tells its
// listener each change of its text.
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class WatchedEditText extends AppCompatEditText {
    public interface OnWatchedTextChangedListener {
        void onWatchedTextChanged(String text);
    }

    public WatchedEditText(Context context) {
        super(context);
    }

    public WatchedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getString() {
        return getText() == null ? "" : getText().toString();
    }

    public void setWatchedTextChangedListener(OnWatchedTextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onWatchedTextChanged(s.toString());
            }
        });
    }
}
