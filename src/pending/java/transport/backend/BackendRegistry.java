/*
 * Creates transport backends by name through factories looked up on settings, and keeps one
 * instance per name in backendCache. Because getOrCreateBackend is synchronized, concurrent
 * callers asking for the same name share one backend.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.firebase.crashlytics.internal.settings.d_2;

import java.util.HashMap;

public final class BackendRegistry {
   public final d_2 settings;
   public final BackendCreationContext creationContext;
   public final HashMap backendCache = new HashMap();

   public BackendRegistry(Context applicationContext, BackendCreationContext creationContext) {
      this.settings = new d_2(applicationContext);
      this.creationContext = creationContext;
   }

   public final synchronized TransportBackend getOrCreateBackend(String backendName) {
      if(this.backendCache.containsKey(backendName)) {
         return (TransportBackend)this.backendCache.get(backendName);
      } else {
         CctBackendFactory backendFactory = this.settings.b(backendName);
         // An unknown name returns null without caching, so later calls look the factory up again.
         if(backendFactory == null) {
            return null;
         } else {
            BackendCreationContext context = this.creationContext;
            // Every backend receives the shared context and clocks plus its own name.
            BackendArgs backendArgs = new BackendArgs(context.applicationContext, context.eventClock, context.uptimeClock, backendName);
            TransportBackend backend = backendFactory.create(backendArgs);
            this.backendCache.put(backendName, backend);
            return backend;
         }
      }
   }
}
