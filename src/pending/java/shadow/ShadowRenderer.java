/*
 * Holds the path, paints and colours used for drawing shadows, all set up in the constructor. The
 * colours are opaque black with the alpha set to 68, 20 and 0, giving the start, middle and end of
 * a fade. The static arrays hold stop positions with matching colour slots for key and ambient
 * gradients.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.morningcall.ColorUtils;

public final class ShadowRenderer {
   public static final float[] KEY_SHADOW_STOPS = new float[]{0.0F, 0.5F, 1.0F};
   public final Path shadowPath = new Path();
   public final Paint clearPaint;
   public final Paint fillPaint;
   public final Paint edgeFillPaint;
   /**
    * -16777216 is opaque black. setAlphaComponent keeps its RGB and sets the alpha to 68.
    */
   public final int startColor = ColorUtils.setAlphaComponent(-16777216, 68);
   public final int midColor;
   public final int endColor;
   public final Paint ambientShadowPaint;
   public static final int[] KEY_SHADOW_COLORS = new int[]{0, 0, 0};
   public static final float[] AMBIENT_SHADOW_STOPS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public static final int[] AMBIENT_SHADOW_COLORS = new int[]{0, 0, 0, 0};

   public ShadowRenderer() {
      super();
      Paint shadowPaint = new Paint();
      this.ambientShadowPaint = shadowPaint;
      int color = ColorUtils.setAlphaComponent(-16777216, 20);
      this.midColor = color;
      color = ColorUtils.setAlphaComponent(-16777216, 0);
      this.endColor = color;
      // The ambient paint starts out with the strongest colour, startColor.
      this.ambientShadowPaint.setColor(this.startColor);
      Paint transparentPaint = new Paint();
      transparentPaint.setColor(0);
      this.clearPaint = transparentPaint;
      this.fillPaint = new Paint(4);
      Paint paint = this.fillPaint;
      // Fill style is set before the copy, so edgeFillPaint also fills. The copy can then be
      // changed without affecting fillPaint.
      paint.setStyle(Paint.Style.FILL);
      this.edgeFillPaint = new Paint(this.fillPaint);
   }
}
