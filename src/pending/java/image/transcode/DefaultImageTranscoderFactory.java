/*
 * Picks an image transcoder for a format. It first asks the factory from d_2.y(). If that returns
 * null, it builds a SimpleImageTranscoder through SimpleImageTranscoderFactory with the same
 * arguments.
 */
package image.transcode;

import com.facebook.imageformat.ImageFormat;

public final class DefaultImageTranscoderFactory implements ImageTranscoderFactory {
   @Override
   public ImageTranscoder createImageTranscoder(
      ImageFormat imageFormat, boolean isResizingEnabled
   ) {
      // The primary factory is fetched again on every call, not cached.
      ImageTranscoderFactory factory = io.reactivex.internal.observers.d_2.y();
      ImageTranscoder transcoder = factory.createImageTranscoder(imageFormat, isResizingEnabled);
      ImageTranscoder result;
      if (transcoder != null) {
         result = transcoder;
      } else {
         // Fall back to the simple transcoder when no other one is available.
         ImageTranscoderFactory fallbackFactory = (ImageTranscoderFactory)(new SimpleImageTranscoderFactory());
         // The fallback receives isResizingEnabled as its downscale flag, so resizing behaviour
         // carries over to the simple path.
         result = fallbackFactory.createImageTranscoder(imageFormat, isResizingEnabled);
      }

      return (ImageTranscoder)result;
   }
}
