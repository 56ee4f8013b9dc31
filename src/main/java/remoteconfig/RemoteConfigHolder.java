/*
 * Wraps a remote config repository dependencies object in a final field so it can be passed around
 * as one value.
 */
package remoteconfig;

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies;

public final class RemoteConfigHolder {
   public final RemoteConfigRepositoryDependencies repository;

   public RemoteConfigHolder(RemoteConfigRepositoryDependencies repository) {
      super();
      this.repository = repository;
   }
}
