/*
 * Frame source contract: obtainFrame returns a reference for an index at a requested size,
 * updateSize prepares for a size, and reset and onStop drop the held render state.
 */
package animation.frames;

import callbacks.BitmapReleaser;
import callbacks.FrameCallback;

import references.FrameReference;

public interface FrameProvider {
	public FrameReference obtainFrame(int frameIndex, int width, int height);
	
	public void reset();
	
	public void scheduleRender(RenderLogger logger, FrameCallback frameCallback, BitmapReleaser bitmapReleaser, int priority);
	
	public void updateSize(int width, int height);
	
	void onStop();
}
