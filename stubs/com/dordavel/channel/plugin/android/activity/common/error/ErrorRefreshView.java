// Stand-in for the channel chat plugin's retry view (com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView), which the tree lacks: a
// failure text that retries when tapped.
package com.dordavel.channel.plugin.android.activity.common.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.util.ResUtils;

public class ErrorRefreshView extends AppCompatTextView {
    public ErrorRefreshView(Context context) {
        super(context);
        setText(ResUtils.getString(context, "ch.error_refresh"));
    }

    public ErrorRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(ResUtils.getString(context, "ch.error_refresh"));
    }

    public void setListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
