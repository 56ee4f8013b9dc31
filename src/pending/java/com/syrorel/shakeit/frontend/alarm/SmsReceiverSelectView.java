/*
 * Row view that displays an mdn string with a contact icon and a delete button. init inflates the
 * layout into this view and wires two clicks: a tap on the row goes to the registered
 * UserActionListener, and the delete icon clears the text through setMdn. setMdn keeps the icons
 * in step with the text, so the contact icon is selected and the delete icon visible only while
 * the text is non-empty. getMdn reads back whatever the TextView currently shows.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class SmsReceiverSelectView extends RelativeLayout {

    private TextView mdnView = null;
    private View contactIcon;
    private View deleteIcon;

    private UserActionListener userActionListener = null;

    /**
     * Null-checked because a listener is set only through setUserActionListener; row taps before
     * that are ignored.
     */
    private OnClickListener clickListener = view -> {
        if (userActionListener != null) {
            userActionListener.onUserAction();
        }
    };

    public SmsReceiverSelectView(Context context) {
        super(context);
        init(context);
    }

    public SmsReceiverSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmsReceiverSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.sms_receiver_select_view, this, true);
        mdnView = (TextView) findViewById(R.id.sms_receiver_mdn);
        contactIcon = findViewById(R.id.ic_contact);
        deleteIcon = findViewById(R.id.delete);
        setOnClickListener(clickListener);
        // Clearing through setMdn rather than the TextView also deselects the contact icon and
        // hides the delete icon.
        deleteIcon.setOnClickListener(view -> setMdn(""));
    }

    void setMdn(String mdn) {
        mdnView.setText(mdn);
        contactIcon.setSelected(!TextUtils.isEmpty(mdn));
        // TextUtils.isEmpty treats null and an empty string alike, so setMdn(null) also hides the
        // delete icon.
        if (TextUtils.isEmpty(mdn)) {
            deleteIcon.setVisibility(GONE);
        } else {
            deleteIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the displayed text, so a cleared view gives an empty string.
     */
    String getMdn() {
        return mdnView.getText().toString();
    }

    void setUserActionListener(UserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }

    public interface UserActionListener {
        void onUserAction();
    }
}
