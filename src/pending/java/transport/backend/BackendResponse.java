/*
 * Value object pairing a backend status with a wait time in milliseconds; equality, hashing and
 * text form all use both fields.
 */
package transport.backend;

import com.google.android.datatransport.runtime.backends.BackendResponse$Status;

import common.ComposeUtils;

public final class BackendResponse {
   public final BackendResponse$Status status;
   public final long nextRequestWaitMillis;

   public BackendResponse(BackendResponse$Status status, long nextRequestWaitMillis) {
      // Rejecting null here lets equals and hashCode call status methods without checks.
      if (status == null) {
         throw new NullPointerException("Null status");
      }
      this.status = status;
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof BackendResponse) {
            BackendResponse that = (BackendResponse)other;
            if(this.status.equals(that.status) && this.nextRequestWaitMillis == that.nextRequestWaitMillis) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int statusHash = (this.status.hashCode() ^ 1000003) * 1000003;
      // The long is folded by XORing its two halves, so 0x100000001 folds to 0; the result is then
      // XORed with the mixed status hash.
      return statusHash ^ (int)(this.nextRequestWaitMillis ^ this.nextRequestWaitMillis >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("BackendResponse{status=").append(this.status).append(", nextRequestWaitMillis=");
      return ComposeUtils.appendAndBuild(this.nextRequestWaitMillis, "}", builder);
   }
}
