/*
 * Reads orientation facts from an EncodedImage, parsing its metadata on demand before each read.
 * SimpleImageTranscoder uses these to choose between a mirroring transform and a plain rotation.
 */
package image.transcode;

import com.facebook.common.internal.ImmutableList;

import imagedata.EncodedImage;
import options.RotationOptions;

public abstract class ExifOrientationUtils {
   /**
    * The four EXIF orientation values that involve mirroring. Membership in this list sends an
    * image down the flip path.
    */
   public static final ImmutableList INVERTED_EXIF_ORIENTATIONS = ImmutableList.of(2, 7, 4, 5);

   /**
    * Returns the image's orientation value itself. The index is always below the list size, so the
    * modulo leaves it unchanged: 7 sits at index 1 and yields 7. Any value outside the list,
    * including null, throws IllegalArgumentException.
    */
   public static final int getInvertedExifRotation(RotationOptions encodeConfig, EncodedImage encodedImage) {
      encodedImage.parseMetadataIfNeeded();
      Integer orientation = encodedImage.exifOrientation;
      ImmutableList orientations = INVERTED_EXIF_ORIENTATIONS;
      int index = orientations.indexOf(orientation);
      if (index < 0) {
         throw new IllegalArgumentException("Only accepts inverted exif orientations");
      }

      return ((Number)orientations.get(index % orientations.size())).intValue();
   }

   /**
    * Only right-angle rotations are passed through. 90, 180 or 270 return as they are, and any
    * other angle, such as 0 or 45, returns 0.
    */
   public static final int getRotationDegrees(RotationOptions encodeConfig, EncodedImage encodedImage) {
      encodedImage.parseMetadataIfNeeded();
      int rotationAngle = encodedImage.rotationAngle;
      if (rotationAngle != 90 && rotationAngle != 180 && rotationAngle != 270) {
         return 0;
      } else {
         encodedImage.parseMetadataIfNeeded();
         return encodedImage.rotationAngle;
      }
   }
}
