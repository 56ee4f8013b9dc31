/*
 * Transcodes an image by decoding it with BitmapFactory, optionally downsampling it to fit a 2048
 * limit. It then applies the EXIF mirror or rotation through a Matrix and writes the result as
 * JPEG at quality 85. The first TranscodeResult value is 2 on out-of-memory or a failed decode, 0
 * when the image was downsampled and 1 otherwise. Both bitmaps are recycled once writing ends or
 * fails.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.os.Build;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;

import java.io.InputStream;
import java.util.AbstractCollection;

import ad.banner.WireFormatUtil;
import animation.frames.TranscodeResult;
import imagedata.EncodedImage;
import logging.LogWriter;
import logging.Logger;
import memory.BufferOutputStream;
import options.RotationOptions;

public final class SimpleImageTranscoder implements ImageTranscoder {
   /**
    * When true, the sample size comes from computeInSampleSize against MAX_IMAGE_SIZE. When false,
    * the image is decoded at full size.
    */
   public final boolean shouldDownscale;
   private static final int MAX_IMAGE_SIZE = 2048;
   /**
    * These four constants equal the inverted EXIF orientation values. getInvertedExifRotation
    * returns the orientation itself, so the switch below matches on them directly.
    */
   private static final int FLIP_VERTICAL = 7;
   private static final int FLIP_HORIZONTAL = 2;
   private static final int FLIP_180 = 4;
   private static final int FLIP_90 = 5;

   public SimpleImageTranscoder(boolean shouldDownscale) {
      super();
      this.shouldDownscale = shouldDownscale;
   }

   @Override
   public String getName() {
      return "SimpleImageTranscoder";
   }

   @Override
   public TranscodeResult transcode(
      EncodedImage encodedImage,
      BufferOutputStream outputStream,
      RotationOptions encodeParams,
      ColorSpace destinationColorSpace
   ) {
      // A null parameter falls back to RotationOptions.DEFAULT so the orientation helpers always
      // get an object.
      if (encodeParams == null) {
         encodeParams = RotationOptions.DEFAULT;
      }

      int downSampleRatio = this.shouldDownscale ? WireFormatUtil.computeInSampleSize(encodedImage, MAX_IMAGE_SIZE) : 1;
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = downSampleRatio;
      // The target colour space is applied only from API 26, where android.graphics.ColorSpace
      // exists.
      if (destinationColorSpace != null && Build.VERSION.SDK_INT >= 26) {
         androidx.compose.ui.autofill.e_2.m(options, destinationColorSpace);
      }

      Bitmap inputBitmap;
      try {
         InputStream inputStream = encodedImage.getInputStream();
         inputBitmap = BitmapFactory.decodeStream(inputStream, null, options);
      } catch (OutOfMemoryError error) {
         Logger.error("SimpleImageTranscoder", "Out-Of-Memory during transcode", error);
         return new TranscodeResult(2, 1, (byte)0);
      }

      // decodeStream returns null for data it cannot decode, which is reported as failure status
      // 2.
      if (inputBitmap == null) {
         if (Logger.delegate.isLoggable(6)) {
            LogWriter.log(6, "SimpleImageTranscoder", "Couldn't decode the EncodedImage InputStream ! ");
         }

         return new TranscodeResult(2, 1, (byte)0);
      } else {
         int rotationAngle = 0;
         Matrix rotationMatrix = null;
         AbstractCollection invertedOrientations = ExifOrientationUtils.INVERTED_EXIF_ORIENTATIONS;
         encodedImage.parseMetadataIfNeeded();
         // Mirrored orientations get a flip matrix. For example, 5 rotates 90 degrees and then
         // mirrors along x, and 2 only mirrors along x.
         if (invertedOrientations.contains(encodedImage.exifOrientation)) {
            rotationAngle = ExifOrientationUtils.getInvertedExifRotation(encodeParams, encodedImage);
            Matrix flipMatrix = new Matrix();
            Matrix matrix;
            switch (rotationAngle) {
               case FLIP_90:
                  flipMatrix.setRotate(90.0F);
                  flipMatrix.postScale(-1.0F, 1.0F);
                  matrix = flipMatrix;
                  break;
               case FLIP_180:
                  flipMatrix.setRotate(180.0F);
                  flipMatrix.postScale(-1.0F, 1.0F);
                  matrix = flipMatrix;
                  break;
               case FLIP_VERTICAL:
                  flipMatrix.setRotate(-90.0F);
                  flipMatrix.postScale(-1.0F, 1.0F);
                  matrix = flipMatrix;
                  break;
               case FLIP_HORIZONTAL:
                  flipMatrix.setScale(-1.0F, 1.0F);
                  matrix = flipMatrix;
                  break;
               default:
                  matrix = null;
            }

            rotationMatrix = matrix;
         } else {
            // Unmirrored images rotate only for 90, 180 or 270. An angle of 0 leaves
            // rotationMatrix null and keeps the decoded bitmap.
            rotationAngle = ExifOrientationUtils.getRotationDegrees(encodeParams, encodedImage);
            if (rotationAngle != 0) {
               Matrix rotation = new Matrix();
               rotation.setRotate((float)rotationAngle);
               rotationMatrix = rotation;
            }
         }

         Bitmap outputBitmap = inputBitmap;
         try {
            if (rotationMatrix != null) {
               int x = 0;
               int y = 0;
               int width = inputBitmap.getWidth();
               int height = inputBitmap.getHeight();
               boolean filter = false;
               // The matrix produces a new bitmap over the full source area, without filtering.
               outputBitmap = Bitmap.createBitmap(inputBitmap, x, y, width, height, rotationMatrix, filter);
            }

            int quality = 85;
            int status = 1;
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // The status is 0 if any downsampling happened. A sample size of 4 gives 0, and a
            // sample size of 1 gives 1.
            return new TranscodeResult(downSampleRatio > 1 ? 0 : status, 1, (byte)0);
         } catch (OutOfMemoryError error) {
            Logger.error("SimpleImageTranscoder", "Out-Of-Memory during transcode", error);
            return new TranscodeResult(2, 1, (byte)0);
         } finally {
            // Without a matrix, outputBitmap and inputBitmap are the same object. The finally
            // block runs after compress has written the bytes.
            outputBitmap.recycle();
            inputBitmap.recycle();
         }
      }
   }

   @Override
   public boolean canDownscale(RotationOptions encodeParams, EncodedImage encodedImage) {
      // True only when downscaling is enabled and the computed sample size for the 2048 limit is
      // greater than 1.
      return this.shouldDownscale && WireFormatUtil.computeInSampleSize(encodedImage, MAX_IMAGE_SIZE) > 1;
   }

   @Override
   public boolean supportsFormat(ImageFormat imageFormat) {
      // Exactly two DefaultImageFormats constants are supported, compared by identity.
      return imageFormat == DefaultImageFormats.k || imageFormat == DefaultImageFormats.a;
   }
}
