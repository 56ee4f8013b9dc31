/*
 * Animates a dot's shape for a drop effect. createValueAnimator builds integer animators that
 * write width, height or radius into one shared shape and pass it on each frame. c(progress) seeks
 * the children of the AnimatorSet held in c by hand rather than letting them play.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import c.p.c.c.b.b;
import c.p.c.d.a;

public class DropAnimation extends a {
	
	public int dotWidth;
	public int dotHeight;
	public int dotCount;
	public int dotSpacing;
	public int dotRadius;
	public b shape;
	
	public DropAnimation (c.p.c.b.b.a listener) {
		super(listener);
		this.shape = new b();
	}
	
	@Override
	public Animator a() {
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		
		return set;
	}
	
	@Override
	public a b(long duration) {
		this.a = duration;
		
		if (c instanceof ValueAnimator) {
			// The duration reaches c only when c is a ValueAnimator, so an AnimatorSet's children
			// keep their own durations; field a still stores it for c(progress).
			c.setDuration(duration);
		}
		
		return this;
	}
	
	@Override
	public a c(float progress) {
		if (c != null) {
			long playTime = (long) (progress * a);
			boolean isFirst = true;
			
			for (Animator animator : ((AnimatorSet) c).getChildAnimations()) {
				ValueAnimator _animator = (ValueAnimator) animator;
				long duration = _animator.getDuration();
				// For example, with a = 1000 and progress 0.6, playTime is 600. A first child
				// lasting 1000 gets 600 and clears isFirst, and a next child lasting 400 gets 600
				// − 400 = 200. A first child shorter than a leaves isFirst set, so the next child
				// also gets the full play time. A negative offset leaves its child untouched.
				long playTimeOffset = isFirst ? playTime : playTime - duration;
				
				if (playTimeOffset >= 0) {
					if(playTimeOffset >= duration) {
						playTimeOffset = duration;
					}
					
					if ((_animator.getValues() != null) && _animator.getValues().length > 0) {
						_animator.setCurrentPlayTime(playTimeOffset);
					}
					
					if (isFirst && duration >= a) {
						isFirst = false;
					}
				}
			}
		}
		
		return this;
	}
	
	public final ValueAnimator createValueAnimator(int startValue, int endValue, long duration, final AnimationType animationType) {
		ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(duration);
		
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				
				switch (animationType) {
					case Width: { shape.a = value;  break; }
					case Height: { shape.b = value; break; }
					case Radius: { shape.c = value; break; }
				}
				
				if (b != null) {
					((c.p.a) b).b(shape);
				}
			}
		});
		
		return animator;
	}
	
	public enum AnimationType {
		Width, Height, Radius
	}
}
