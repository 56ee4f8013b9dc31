/*
 * Provider that builds either a BackendRegistry or an EventUploader from two other providers, with
 * the kind fixed at construction. Each get call creates a new object; nothing is cached.
 */
package transport.backend;

import android.content.Context;

import di.DependencyProvider;
import uptime.UptimeClock;
import clock.SystemClock2;
import inject.Provider;
import events.EventStore;
import events.EventStoreConfig;
import events.EventUploader;

public final class BackendComponentFactory implements Provider {
   public final int kind;
   public final DependencyProvider firstProvider;
   public final DependencyProvider secondProvider;

   public BackendComponentFactory(DependencyProvider firstProvider, DependencyProvider secondProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   // Kind 0 builds the backend registry; any other kind builds the event uploader.
   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         // Kind 0 needs both providers to be CreationContextProvider instances, or a
         // ClassCastException follows. The first is read through its raw source field. The second
         // is resolved with get, which yields a BackendCreationContext only when its own kind is
         // 0.
         Context context = (Context)((CreationContextProvider)this.firstProvider).source;
         BackendCreationContext creationContext = (BackendCreationContext)((CreationContextProvider)this.secondProvider).get();
         return new BackendRegistry(context, creationContext);
      default:
         SystemClock2 eventClock = new SystemClock2();
         UptimeClock uptimeClock = new UptimeClock(9);
         EventStore eventStore = (EventStore)this.firstProvider.get();
         EventStoreConfig config = EventStoreConfig.DEFAULT;
         return new EventUploader(eventClock, uptimeClock, config, eventStore, this.secondProvider);
      }
   }
}
