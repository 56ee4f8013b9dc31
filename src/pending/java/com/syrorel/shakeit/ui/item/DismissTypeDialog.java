/*
 * Shows a dialog with two tappable rows, shaking and shouting, and reports the tapped row as an
 * AlarmDismissType. Each constructor runs init, which sets the content and wires both rows to one
 * shared click listener. A tap notifies the optional listener and then closes the dialog.
 */
package com.syrorel.shakeit.ui.item;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissType;

public class DismissTypeDialog extends Dialog {
	private LinearLayout mShakingLayout = null;
	private LinearLayout mShoutingLayout = null;
	
	private UserActionListener mUserActionListener = null;
	
	/**
	 * Shared by both rows and tells them apart by view id, so a tap on any other view does
	 * nothing. The dialog closes even when no listener is set, and the choice is then not reported
	 * anywhere.
	 */
	private View.OnClickListener mOncClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (v.getId() == mShakingLayout.getId()) {
				if (null != mUserActionListener) {
					mUserActionListener.onItemSelected(AlarmDismissType.Shake);
				}
				DismissTypeDialog.this.dismiss();
			} else if (v.getId() == mShoutingLayout.getId()) {
				if (null != mUserActionListener) {
					mUserActionListener.onItemSelected(AlarmDismissType.Shout);
				}
				DismissTypeDialog.this.dismiss();
			}
		}
	};
	
	public DismissTypeDialog(Context context) {
		super(context);
		init(context);
	}

	public DismissTypeDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}
	
	public DismissTypeDialog(Context context, boolean cancelable,
				OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}
	
	private void init(final Context context) {
	    setContentView(R.layout.dismiss_type_dialog);
	    setTitle(context.getString(R.string.alarm_set_string_alarm_dismiss_type));
	    
	    mShakingLayout = (LinearLayout) findViewById(R.id.dismiss_type_dialog_shaking_layout);
	    mShoutingLayout = (LinearLayout) findViewById(R.id.dismiss_type_dialog_shouting_layout);
	    
	    mShakingLayout.setOnClickListener(mOncClickListener);
	    mShoutingLayout.setOnClickListener(mOncClickListener);
	}
    
    /**
     * May be called at any time before a tap; passing null stops notifications but keeps the
     * close-on-tap behaviour.
     */
    public void setUserActionListener(UserActionListener l) {
    	mUserActionListener = l;
    }
    
    public static interface UserActionListener {
    	public void onItemSelected(AlarmDismissType type);
    }
}
