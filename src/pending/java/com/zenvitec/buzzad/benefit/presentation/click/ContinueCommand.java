/*
 * Logs the execution under the ClickCommand tag and then hands control straight to the listener's
 * onContinue.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import com.zenvitec.lib.BuzzLog;

public class ContinueCommand implements ClickCommand {

  public final ContinueListener listener;

  public ContinueCommand(ContinueListener listener) {
    this.listener = listener;
  }

  @Override
  public void execute() {
    BuzzLog.d("ClickCommand", "ContinueCommand is executed");
    listener.onContinue();
  }
}
