/*
 * The contract for turning an EncodedImage into bytes on an output stream with a TranscodeResult.
 * Callers can also check whether a transcoder downscales an image, whether it handles a format,
 * and get its name.
 */
package image.transcode;

import android.graphics.ColorSpace;

import com.facebook.imageformat.ImageFormat;

import animation.frames.TranscodeResult;
import imagedata.EncodedImage;
import memory.BufferOutputStream;
import options.RotationOptions;

public interface ImageTranscoder {
   TranscodeResult transcode(EncodedImage encodedImage, BufferOutputStream outputStream, RotationOptions encodeParams, ColorSpace colorSpace);

   boolean canDownscale(RotationOptions encodeParams, EncodedImage encodedImage);

   boolean supportsFormat(ImageFormat imageFormat);

   String getName();
}
