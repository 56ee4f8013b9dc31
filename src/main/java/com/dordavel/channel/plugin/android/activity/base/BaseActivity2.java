/*
 * Base activity that runs a subclass's setup through the no-argument onCreate and then links
 * status bar styling, a shutdown action stream, the presenter lifecycle and finish animations.
 * Subclasses call init and bindPresenter from onCreate(). Returning false there closes the
 * activity at once. Every finish overload ends in finish(), which applies the exit animation
 * chosen by outTransition. onDestroy releases the plugin binder, the presenter and the action
 * subscription that creation set up.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.selector.PluginSelector;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.socket.SocketManager;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.ProgressHelper;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;
import rx.Subscription;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity2 extends AppCompatActivity implements BaseView {

  public Dialog dialog;

  public BasePresenter presenter;

  public Binder pluginBinder;

  /**
   * Sets the exit animation used by finish(). The finish overloads that take a Transition replace
   * it first.
   */
  public Transition outTransition = Transition.SLIDE_FROM_RIGHT;

  public int backColor = Color.BLACK;
  /**
   * Becomes true once init is given an explicit color. After that, plugin style updates no longer
   * change the status bar.
   */
  public boolean backColorFixed = false;
  public Subscription actionSubscription;

  /**
   * Setup hook that runs only when there is no saved state. Return true to keep the activity, or
   * false to finish it immediately.
   */
  public abstract boolean onCreate();

  public void init(int layoutId) {
    setContentView(layoutId);
  }

  /**
   * The color is marked fixed here, and handlePluginStyle runs after onCreate() returns. So
   * calling this overload from onCreate() means no plugin binding is made.
   */
  public void init(int layoutId, int color, boolean dark) {
    init(layoutId);
    backColor = color;
    backColorFixed = true;
    setStatusBarColor(color, dark);
  }

  /**
   * The presenter's init runs immediately on binding. onDestroy releases the presenter and clears
   * the reference.
   */
  public void bindPresenter(BasePresenter presenter) {
    this.presenter = presenter;
    presenter.init();
  }

  public void setOutTransition(Transition outTransition) {
    this.outTransition = outTransition;
  }

  public String getString(String key) {
    Intent intent = getIntent();
    if (intent != null) {
      return intent.getStringExtra(key);
    }
    return null;
  }

  /**
   * Integer.MIN_VALUE marks an absent extra. An extra that really holds that value is therefore
   * also reported as null.
   */
  public Integer getInteger(String key) {
    Intent intent = getIntent();
    if (intent != null) {
      int value = intent.getIntExtra(key, Integer.MIN_VALUE);
      if (value != Integer.MIN_VALUE) {
        return value;
      }
    }
    return null;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A non-null bundle means the activity is being recreated. It is closed instead of rebuilt,
    // and the subclass onCreate() never runs.
    if (savedInstanceState != null) {
      finish();
      return;
    }

    if (onCreate()) {
      handlePluginStyle();

      // Any SHUTDOWN action closes this activity with no exit animation. The subscription is ended
      // in onDestroy.
      actionSubscription =
          Action.observable()
              .subscribe(
                  actionType -> {
                    if (actionType == ActionType.SHUTDOWN) {
                      finish(Transition.NONE);
                    }
                  });
    } else {
      finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reconnects the socket on each resume, but only when the display is not locked and
    // SocketSelector.doNothing() returns true.
    if (!Display.isLocked() && SocketSelector.doNothing()) {
      SocketManager.connect();
    }
  }

  @Override
  public void onDestroy() {
    if (pluginBinder != null) {
      pluginBinder.unbind();
      pluginBinder = null;
    }

    if (presenter != null) {
      presenter.release();
      presenter = null;
    }

    if (actionSubscription != null) {
      if (!actionSubscription.isUnsubscribed()) {
        actionSubscription.unsubscribe();
      }
      actionSubscription = null;
    }
    super.onDestroy();
  }

  @Override
  public void finish() {
    super.finish();
    // The animation override is applied right after super.finish(), so it affects this closing.
    // The screen underneath always uses the idle animation.
    overridePendingTransition(getEnterAnimOfFinish(), getExistAnimOfFinish());
  }

  @Override
  public void finish(Transition outTransition) {
    this.outTransition = outTransition;
    finish();
  }

  @Override
  public void finish(int resultCode) {
    setResult(resultCode);
    finish();
  }

  @Override
  public void finish(int resultCode, Transition outTransition) {
    setResult(resultCode);
    this.outTransition = outTransition;
    finish();
  }

  @Override
  public void showProgress() {
    showProgress(ResUtils.getString(this, "ch.settings.changing_message"));
  }

  @Override
  public void showProgress(String message) {
    // Any earlier dialog is dismissed first, so the field refers to only one progress dialog.
    hideProgress();
    dialog = ProgressHelper.show(this, message, false);
  }

  @Override
  public void hideProgress() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * Binding happens only when no explicit color was set. The callback checks backColorFixed again
   * each time it runs. A plugin whose text color is black gives a transparent bar with dark icons.
   */
  private void handlePluginStyle() {
    if (!backColorFixed) {
      pluginBinder =
          PluginSelector.bindPlugin(
              plugin -> {
                if (plugin != null && !backColorFixed) {
                  setStatusBarColor(Color.TRANSPARENT, plugin.getTextColor() == Color.BLACK);
                }
              });
    }
  }

  private void setStatusBarColor(int color, boolean dark) {
    try {

      // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Older versions keep their status bar
      // unchanged, and any exception here is swallowed.
      if (Build.VERSION.SDK_INT >= 23) {
        getWindow().setStatusBarColor(color);
        int flag = getWindow().getDecorView().getSystemUiVisibility();
        // When dark is true, the light-status-bar flag is set, which draws dark icons. When it is
        // false, only that bit is cleared, and the other visibility bits are kept.
        if (dark) {
          flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          getWindow().getDecorView().setSystemUiVisibility(flag);
        } else {
          flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          getWindow().getDecorView().setSystemUiVisibility(flag);
        }
      }
    } catch (Exception e) {
      //ignore
    }
  }

  private int getEnterAnimOfFinish() {
    return R.anim.ch_plugin_idle;
  }

  /**
   * outTransition must not be null, because a switch on a null enum throws NullPointerException.
   * Values with no case of their own fall back to the slide-out-right animation.
   */
  private int getExistAnimOfFinish() {
    switch (outTransition) {
      case NONE:
        return R.anim.ch_plugin_idle;
      case SLIDE_FROM_BOTTOM:
        return R.anim.ch_plugin_slide_out_bottom;
      case SLIDE_FROM_RIGHT:
      default:
        return R.anim.ch_plugin_slide_out_right;
    }
  }
}
