/*
 * Labelled check option that inflates ch_view_check into itself, takes its label from the
 * ch_cv_text attribute, and starts unchecked. setChecked changes two things together: the label
 * color (ch_grey900 when checked, ch_grey500 otherwise) and whether the check mark view is shown.
 */
package com.dordavel.channel.plugin.android.view.option;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Views;

public class CheckView extends FrameLayout {

    public TextView textView;
    public View imageView;

    public CheckView(Context context) {
        super(context);
        init(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.ch_view_check, this, true);
        textView = v.findViewById(R.id.ch_textCheckView);
        imageView = v.findViewById(R.id.ch_imageCheckViewCheck);

        if(attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CheckView);
            try {
                // A missing ch_cv_text gives null, which TextView shows as empty text.
                textView.setText(ta.getString(R.styleable.CheckView_ch_cv_text));
            } finally {
                ta.recycle();
            }
        }

        // Runs after both views are bound, so the color and check mark match the unchecked state
        // whatever the layout declares.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // The color resource is chosen from the flag on each call, so repeated calls with the same
        // value just reapply it.
        textView.setTextColor(ResUtils.getColor(checked ? R.color.ch_grey900 : R.color.ch_grey500));
        Views.setVisibility(imageView, checked);
    }

}
