/*
 * Creates a transcoder for a given image format and resizing setting.
 */
package image.transcode;

import com.facebook.imageformat.ImageFormat;

public interface ImageTranscoderFactory {
   ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled);
}
