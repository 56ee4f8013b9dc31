/*
 * Builds a new SimpleImageTranscoder on each call for any format, using isResizingEnabled as its
 * downscale flag.
 */
package image.transcode;

import com.facebook.imageformat.ImageFormat;

public final class SimpleImageTranscoderFactory implements ImageTranscoderFactory {
   @Override
   public ImageTranscoder createImageTranscoder(
      ImageFormat imageFormat, boolean isResizingEnabled
   ) {
      return (ImageTranscoder)(new SimpleImageTranscoder(isResizingEnabled));
   }
}
