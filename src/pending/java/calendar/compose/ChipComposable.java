/*
 * Captures the arguments of one AdBannerComposable.show call so that the call can be replayed with
 * a Composer. invoke casts its first argument to Composer and ignores the second. It then repeats
 * the call with the same nine stored values and refreshed flags.
 */
package calendar.compose;

import functions.BiCallback;
import functions.Callback;

import ads.AdBannerComposable;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ChipComposable implements BiCallback {
   public final float width;
   public final float height;
   public final float spacing;
   public final long backgroundColor;
   public final long borderColor;
   public final long textColor;
   public final float borderWidth;
   public final boolean enabled;
   public final Callback content;
   /**
    * Change flags from the captured call, reused on every replay.
    */
   public final int changed;

   public ChipComposable(float width, float height, float spacing, long backgroundColor, long borderColor, long textColor, float borderWidth, boolean enabled, Callback content, int changed) {
      this.width = width;
      this.height = height;
      this.spacing = spacing;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
      this.textColor = textColor;
      this.borderWidth = borderWidth;
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // Forces the lowest bit on before updateChangedFlags rewrites the flags; for example, a
      // changed value of 0 becomes 1 before the rewrite.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      AdBannerComposable.show(this.width, this.height, this.spacing, this.backgroundColor, this.borderColor, this.textColor, this.borderWidth, this.enabled, this.content, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
