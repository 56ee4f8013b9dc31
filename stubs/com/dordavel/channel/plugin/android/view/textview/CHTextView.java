// Stand-in for the channel chat plugin's text view (com.dordavel.channel.plugin.android.view.textview.CHTextView), which the tree lacks: setTextKey
// shows the plugin text of a key.
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.util.ResUtils;

public class CHTextView extends AppCompatTextView {
    public CHTextView(Context context) {
        super(context);
    }

    public CHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextKey(String key) {
        setText(ResUtils.getString(getContext(), key));
    }
}
