/*
 * Immutable bundle of the application context and two clocks; BackendRegistry copies all three
 * into the BackendArgs of every backend it creates.
 */
package transport.backend;

import android.content.Context;

import time.Clock;

public final class BackendCreationContext {
  public final Context applicationContext;

  public final Clock eventClock;

  public final Clock uptimeClock;

  public BackendCreationContext(
      Context applicationContext,
      Clock eventClock,
      Clock uptimeClock) {
    this.applicationContext = applicationContext;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
  }
}
