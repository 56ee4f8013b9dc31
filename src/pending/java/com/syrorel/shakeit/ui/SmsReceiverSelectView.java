/*
 * A row that holds one SMS receiver number in mdnText. setMdn writes the number and syncs the
 * contact icon and delete button, and getMdn reads it back from the text. A tap on the row calls
 * SmsReceiverSelectListener.onSelect, while the delete button clears the number through setMdn.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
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
	private TextView mdnText = null;
	private View icContact;
	private SmsReceiverSelectListener listener = null;
	private View deleteButton;

	public SmsReceiverSelectView(Context context) {
		super(context);

		initView(context);
	}

	public SmsReceiverSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public SmsReceiverSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	private void initView(Context context) {
		this.setBackgroundColor(Color.WHITE);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sms_receiver_select_view, this, true);

		mdnText = (TextView) findViewById(R.id.sms_receiver_mdn);
		icContact = findViewById(R.id.ic_contact);
		deleteButton = findViewById(R.id.delete);

		this.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing goes through setMdn so the icon and delete button update with the text;
				// getMdn then returns an empty string.
				setMdn("");
			}
		});
	}

	public void setMdn(String mdn) {
		mdnText.setText(mdn);
		// The icon shows as selected only while a number is present. For example, setMdn("123")
		// selects the icon and shows delete, while setMdn("") or null unselects it and hides
		// delete.
		icContact.setSelected(!TextUtils.isEmpty(mdn));
		if (TextUtils.isEmpty(mdn)) {
			deleteButton.setVisibility(GONE);
		} else {
			deleteButton.setVisibility(VISIBLE);
		}
	}

	public String getMdn() {
		return mdnText.getText().toString();
	}

	public void setUserActionListener(SmsReceiverSelectListener listener) {
		this.listener = listener;
	}

	public interface SmsReceiverSelectListener {
		void onSelect();
	}

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onSelect();
			}
		}
	};
}
