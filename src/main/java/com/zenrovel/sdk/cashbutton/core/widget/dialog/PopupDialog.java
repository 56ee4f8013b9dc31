/*
 * Shows a full-screen notice popup that cannot be cancelled, with an image from a PopupItemEntity
 * and a footer chosen by the entity's display type. Callers normally go through createDialog,
 * which preloads the image with Glide and only then builds the dialog, passing null to the
 * callback if loading fails. On show, onPreDialogShow picks the visible footer row, attaches this
 * dialog as the click listener and loads the image into the content view. Each click reports
 * DISMISS or LANDING to the IPopupAction and closes the dialog, and three of the buttons first
 * record the popup id in PrefRepository.PopupNotice.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity;
import com.zenrovel.sdk.cashbutton.core.extension.ViewExtensionKt;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;
import com.zenrovel.sdk.cashbutton.core.widget.FlexImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupDialog extends Dialog
    implements View.OnClickListener {

  public static final Companion Companion = new Companion(null);

  // The companion's call as its Kotlin caller writes it.
  public static void createDialog(Activity activity, PopupItemEntity popupItemEntity, IPopupAction popupAction,
      Function1<? super PopupDialog, Unit> callback) {
    Companion.createDialog(activity, popupItemEntity, popupAction, callback);
  }
  public static final String NAME = "PopupDialog";

  public final Activity activity;
  public final PopupItemEntity popupItemEntity;
  public final IPopupAction popupAction;
  public final RequestManager glider;

  public PopupDialog(Activity activity, PopupItemEntity popupItemEntity, IPopupAction popupAction) {
    super(activity, R.style.Zenrovel_Widget_Dialog_Popup);
    this.activity = activity;
    this.popupItemEntity = popupItemEntity;
    this.popupAction = popupAction;
    // Glide is bound to the application context rather than the activity, so its requests follow
    // the application's lifecycle, not this activity's.
    this.glider = Glide.with(CashButtonConfig.INSTANCE.getAppContext());
    setContentView(R.layout.component_popup_dialog_layout);

    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams lpDialogWindow = new WindowManager.LayoutParams();
      lpDialogWindow.copyFrom(dialogWindow.getAttributes());
      lpDialogWindow.dimAmount = 0.8f;
      lpDialogWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
      lpDialogWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
      lpDialogWindow.windowAnimations = R.style.Zenrovel_Animation_Dialog;
      dialogWindow.setAttributes(lpDialogWindow);
    }
    // Back presses and outside taps are ignored, so every close goes through onClick and reaches
    // the IPopupAction.
    setCancelable(false);
  }

  private final void onPreDialogShow() {
    // Exactly one of the three footer rows is made visible for each listed display type; for any
    // other type, each row keeps the visibility its layout gives it.
    switch (this.popupItemEntity.getDisplayType()) {
      case ONETIME: {
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_close), true);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_never), false);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_today), false);
      }
      break;
      case TODAY: {
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_close), false);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_never), false);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_today), true);
      }
      break;
      case NEVER: {
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_close), false);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_never), true);
        ViewExtensionKt.toVisible((LinearLayout) findViewById(R.id.avt_cp_cpdl_ly_popup_notice_button_today), false);
      }
      break;
    }
    ((FlexImageView) findViewById(R.id.avt_cp_cpdl_iv_popup_notice_content)).setOnClickListener(this);
    ((TextView) findViewById(R.id.avt_cp_cpdl_tv_popup_notice_close)).setOnClickListener(this);
    ((TextView) findViewById(R.id.avt_cp_cpdl_tv_popup_notice_today)).setOnClickListener(this);
    ((TextView) findViewById(R.id.avt_cp_cpdl_tv_popup_notice_never)).setOnClickListener(this);
    ((TextView) findViewById(R.id.avt_cp_cpdl_tv_popup_notice_today_close)).setOnClickListener(this);
    ((TextView) findViewById(R.id.avt_cp_cpdl_tv_popup_notice_never_close)).setOnClickListener(this);
    // setClipToOutline exists only from API 21 (LOLLIPOP), so on older devices the image is drawn
    // without clipping to its outline.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ((FlexImageView) findViewById(R.id.avt_cp_cpdl_iv_popup_notice_content)).setClipToOutline(true);
    }
    // This load uses the same URL that createDialog preloaded, so Glide may serve it from its
    // cache instead of downloading again.
    this.glider.load(this.popupItemEntity.getImageUrl())
        .into((FlexImageView) findViewById(R.id.avt_cp_cpdl_iv_popup_notice_content));
  }

  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }
    // The close, never and today buttons store the popup id with addOneTime, addAllDays and
    // addOneDays, then report DISMISS. The two buttons ending in _close only report DISMISS and
    // store nothing. A tap on the image reports LANDING instead. In each case the listener runs
    // while the window is still showing, and super.dismiss comes last.
    int id = v.getId();
    if (id == R.id.avt_cp_cpdl_tv_popup_notice_close) {
      PrefRepository.PopupNotice.INSTANCE.addOneTime(this.popupItemEntity.getPopupID());
      this.popupAction.onAction(PopupActionType.DISMISS);
      super.dismiss();
    } else if (id == R.id.avt_cp_cpdl_tv_popup_notice_never) {
      PrefRepository.PopupNotice.INSTANCE.addAllDays(this.popupItemEntity.getPopupID());
      this.popupAction.onAction(PopupActionType.DISMISS);
      super.dismiss();
    } else if (id == R.id.avt_cp_cpdl_tv_popup_notice_today) {
      PrefRepository.PopupNotice.INSTANCE.addOneDays(this.popupItemEntity.getPopupID());
      this.popupAction.onAction(PopupActionType.DISMISS);
      super.dismiss();
    } else if (id == R.id.avt_cp_cpdl_tv_popup_notice_never_close
        || id == R.id.avt_cp_cpdl_tv_popup_notice_today_close) {
      this.popupAction.onAction(PopupActionType.DISMISS);
      super.dismiss();
    } else if (id == R.id.avt_cp_cpdl_iv_popup_notice_content) {
      this.popupAction.onAction(PopupActionType.LANDING);
      super.dismiss();
    }
  }

  @Override
  public void show() {
    // The setup runs on every show, so showing the same dialog again re-sets its rows and
    // listeners and starts a new image load.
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

    // Preloads the popup image and hands the dialog to the callback once it is ready (null on failure).
    public final void createDialog(final Activity activity, final PopupItemEntity popupItemEntity,
        final IPopupAction popupAction, final Function1<? super PopupDialog, Unit> callback) {
      // The application context is used here as in the constructor, so the preload needs no view
      // or activity lifecycle.
      RequestBuilder<Drawable> requestBuilder = Glide.with(CashButtonConfig.INSTANCE.getAppContext()).load(popupItemEntity.getImageUrl());
      // One of these two methods runs for the request, so the callback gets either a new dialog or
      // null. Returning false lets Glide carry on notifying the target in its usual way.
      RequestListener<Drawable> listener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          callback.invoke(null);
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // The dialog is created only once the image is ready, and the callback must still call
          // show on it.
          callback.invoke(new PopupDialog(activity, popupItemEntity, popupAction));
          return false;
        }
      };
      // The listener is attached before preload because preload starts the request.
      requestBuilder.listener(listener);
      // MIN_VALUE for both sizes requests the image at its original size. The target only preloads
      // and is never shown.
      requestBuilder.preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
  }
}
