/*
 * Holds its AnimatedFrameSource and a count copied from that source's frameDurationMs at
 * construction.
 */
package animation.frames;

public final class FrameCounter {
	public final int frameCount;
	public final AnimatedFrameSource owner;
	
	public FrameCounter(AnimatedFrameSource animatedFrameSource) {
		this.owner = animatedFrameSource;
		this.frameCount = animatedFrameSource.frameDurationMs;
	}
}
