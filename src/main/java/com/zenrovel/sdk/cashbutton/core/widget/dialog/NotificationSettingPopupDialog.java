/*
 * Shows a full-screen, dimmed popup that cannot be cancelled, with two buttons. One button closes
 * it and reports DISMISS to the IPopupAction. The other opens the system settings detail screen
 * for the activity through NotifyHelper and leaves the popup up. The constructor fixes the layout
 * and the window attributes, and show attaches the button listeners just before the window
 * appears.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationSettingPopupDialog extends Dialog
  implements View.OnClickListener {

  public static final Companion Companion = new Companion(null);
  public static final String NAME = "AttendanceMissionPopupDialog";

  public final Activity activity;
  public final IPopupAction popupAction;

  public NotificationSettingPopupDialog(Activity activity,
      IPopupAction popupAction) {
    super(activity, R.style.Zenrovel_Widget_Dialog_Popup);
    this.activity = activity;
    this.popupAction = popupAction;
    setContentView(R.layout.component_popup_notification_setting_dialog_layout);

    // getWindow can return null, and then the dialog keeps its theme's default size, dim and
    // animation.
    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      // Copying the current attributes first keeps everything the theme set, so only dim, size and
      // animation change; a dimAmount of 0.8 on the 0-to-1 scale darkens the content behind
      // heavily.
      WindowManager.LayoutParams lpDialogWindow = new WindowManager.LayoutParams();
      lpDialogWindow.copyFrom(dialogWindow.getAttributes());
      lpDialogWindow.dimAmount = 0.8f;
      lpDialogWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
      lpDialogWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
      lpDialogWindow.windowAnimations = R.style.Zenrovel_Animation_Dialog;
      dialogWindow.setAttributes(lpDialogWindow);
    }
    // Back presses and outside taps cannot close it, so the listener is never left unaware of a
    // close done that way.
    setCancelable(false);
  }

  private final void onPreDialogShow() {
    // findViewById works here because the constructor already set the content view, and the casts
    // require both ids to be TextViews in that layout.
    TextView complete_button = (TextView) findViewById(R.id.avt_cp_cpns_tv_popup_close);
    complete_button.setOnClickListener(this);

    TextView move_button = (TextView) findViewById(R.id.avt_cp_cpns_tv_popup_launch_setting);
    move_button.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }
    int id = v.getId();
    if (id == R.id.avt_cp_cpns_tv_popup_close) {
      // The window closes before the callback runs, so the listener sees the popup already gone.
      dismiss();
      this.popupAction.onAction(PopupActionType.DISMISS);
    } else if (id == R.id.avt_cp_cpns_tv_popup_launch_setting) {
      // There is no dismiss here, so the popup is still showing when the user returns from
      // settings.
      NotifyHelper.INSTANCE.startSystemSettingDetail(this.activity);
    }
  }

  @Override
  public void show() {
    // Listeners are attached on every show, which is harmless because setOnClickListener replaces
    // the previous one.
    onPreDialogShow();
    super.show();
  }

  public enum PopupActionType {
    DISMISS,
    LANDING,
  }

  public interface IPopupAction {

    void onAction(PopupActionType actionType);
  }

  public static final class Companion {

    public Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
