/*
 * Returns one of the activity's view-model lookups, chosen by kind. Kind 0 returns the default
 * factory, kind 1 the store, and any other value the default creation extras.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

public final class BlowActivityAccessor implements S9.a_2 {
  public final int kind;
  public final BlowMissionActivity activity;

  public BlowActivityAccessor(BlowMissionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Object object;
    switch (kind) {
      case 0:
        object = this.activity.getDefaultViewModelProviderFactory();
        break;
      case 1:
        object = this.activity.getViewModelStore();
        break;
      default:
        object = this.activity.getDefaultViewModelCreationExtras();
        break;
    }
    return object;
  }
}
