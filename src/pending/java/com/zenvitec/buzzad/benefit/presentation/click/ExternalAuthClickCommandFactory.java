/*
 * Chooses what a content click does. Once bound by with to a context and unit ID, it returns a
 * LoginCommand while the user is anonymous and otherwise a ContinueCommand that lets the click
 * proceed.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;

import java.lang.ref.WeakReference;

/** A ClickCommand factory to run a login flow when anonymous user clicks a content. */
public final class ExternalAuthClickCommandFactory implements ClickCommandFactory {

  public final IsAnonymousUsecase isAnonymousUsecase;
  /**
   * Held weakly so the factory does not keep the context from being garbage-collected.
   */
  public WeakReference<Context> contextRef;
  public String unitId;

  public ExternalAuthClickCommandFactory(IsAnonymousUsecase isAnonymousUsecase) {
    this.isAnonymousUsecase = isAnonymousUsecase;
  }

  @Override
  public ClickCommand getClickCommand(ContinueListener listener) {
    // An unbound factory, whose unitId is null, always continues, even for an anonymous user.
    if (isLoginRequired() && unitId != null) {
      return new LoginCommand(contextRef, unitId, listener);
    }
    return new ContinueCommand(listener);
  }

  public final boolean isLoginRequired() {
    return isAnonymousUsecase.execute();
  }

  @Override
  public ClickCommandFactory with(Context context, String unitId) {
    ExternalAuthClickCommandFactory commandFactory =
        new ExternalAuthClickCommandFactory(isAnonymousUsecase);
    commandFactory.contextRef = new WeakReference<>(context);
    commandFactory.unitId = unitId;
    return commandFactory;
  }
}
