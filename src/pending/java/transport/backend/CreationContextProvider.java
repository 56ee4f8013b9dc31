package transport.backend;

import android.content.Context;

import inject.Provider;

import clock.SystemClock2;
import uptime.UptimeClock;

/**
 * One provider class serves two roles, chosen by kind.
 */
public final class CreationContextProvider implements Provider {
   public final int kind;
   public final Object source;

   public CreationContextProvider(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   // Kind 0 builds a creation context from the context held by the wrapped provider; any other kind returns the source as is.
   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // Kind 0 needs a source that is another CreationContextProvider whose own source is a
            // Context; anything else fails the cast.
            Context context = (Context)((CreationContextProvider)this.source).source;
            // Each call builds a new context with new clocks, so results are not shared.
            return new BackendCreationContext(context, new SystemClock2(), new UptimeClock(9));
         default:
            return this.source;
      }
   }
}
