/*
 * Mirrors a wrapped AnimationDrawable's frames into itself, runs both animations together, and
 * notifies a listener once the summed frame time has passed after start. start and stop keep the
 * two drawables in step. A Handler bound to the thread that calls start delivers the finish
 * callback, and restarting or stopping drops any pending callback.
 */
package com.ixtevo.medal.ui.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public class CustomAnimationDrawable extends AnimationDrawable
{

	private AnimationDrawable mAnimDrawable;
	Handler mAnimationHandler;

	public interface OnAnimationFinishListener
	{
		void onAnimationFinish();
	}

	/**
	 * Each frame is copied with its own duration, so getTotalDuration_2 later matches the wrapped
	 * animation's length.
	 */
	public CustomAnimationDrawable(AnimationDrawable animationDrawable) {
		this.mAnimDrawable = animationDrawable;
		for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
			addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
		}
	}

	@Override
	public void start() {
		super.start();
		mAnimDrawable.start();

		// Clears a callback left from an earlier start, so a restart reports finish only once,
		// after the new run.
		if (mAnimationHandler != null)
			mAnimationHandler.removeCallbacksAndMessages(null);

		mAnimationHandler = new Handler(); // to attach handler to current thread

		mAnimationHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mOnAnimationFinishListener != null)
					mOnAnimationFinishListener.onAnimationFinish();

			}

		}, getTotalDuration_2());

	}

	/**
	 * Sums all frame durations; three frames of 100 ms give 300 ms, which becomes the finish
	 * delay. With no frames it returns 0.
	 */
	public int getTotalDuration_2() {
		int iDuration = 0;
		for (int i = 0; i < this.getNumberOfFrames(); i++) {
			iDuration += this.getDuration(i);
		}
		return iDuration;
	}

	OnAnimationFinishListener mOnAnimationFinishListener;

	public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
		mOnAnimationFinishListener = listener;
	}

	@Override
	public void stop() {
		super.stop();
		mAnimDrawable.stop();
		if (mAnimationHandler != null)
			mAnimationHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void setOneShot(boolean oneShot) {
		super.setOneShot(oneShot);
		// the wrapped drawable always plays only once
		mAnimDrawable.setOneShot(true);
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart) {

		boolean changed = super.setVisible(visible, restart);
		mAnimDrawable.setVisible(visible, restart);
		return changed;
	}

}
