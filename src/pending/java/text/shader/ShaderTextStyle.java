/*
 * A text span that, each time the paint's draw state is updated, applies the stored alpha through
 * c_2.Z and then installs the Shader held in shaderState. Implementing UpdateAppearance marks it
 * as changing appearance but not text metrics.
 */
package text.shader;

import geometry.PackedSize;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.H_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.graphics.P_2;

import com.facebook.imagepipeline.nativecode.c_2;
import com.syrorel.shakeit.v8.feature.editalarm.main.ActionInvoker;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

  public final P_2 brush;

  public final float alpha;

  public final b0_2 colorState;

  public final H_2 shaderState;

  public ShaderTextStyle(P_2 brush, float alpha) {
    this.brush = brush;
    this.alpha = alpha;
    // two NaN floats packed into one long
    this.colorState = y_2.A(new PackedSize(9205357640488583168L));
    // Created last, after brush and alpha are set, because the ActionInvoker receives this span.
    this.shaderState = y_2.o(new ActionInvoker(this, 2));
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    c_2.Z(textPaint, alpha);
    // A null value clears the paint's shader; a value that is not a Shader throws
    // ClassCastException.
    textPaint.setShader((Shader) shaderState.getValue());
  }
}
