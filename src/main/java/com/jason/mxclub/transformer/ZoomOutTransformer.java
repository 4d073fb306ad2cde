/*
 * Zooms pages out as they move away from the centre. The scale falls in a straight line from 1 at
 * position 0 to mMinScale at ±1, and the pivot moves toward the page's outer edge. Pages further
 * off than ±1 stay at mMinScale. The base class first applies the shared transformer, and this
 * scaling then replaces its X scale.
 */
package com.jason.mxclub.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutTransformer extends BaseTransformer {
	private static final float DEFAULT_MIN_SCALE = 0.85F;
	private float mMinScale = DEFAULT_MIN_SCALE;

	/**
	 * Keeps the defaults: a 0.85 minimum scale and the shared subtle-scale transformer set in the
	 * base class.
	 */
	public ZoomOutTransformer() {

	}

	/**
	 * pageTransformer may be null, in which case only the zoom is applied.
	 */
	public ZoomOutTransformer(float minScale, ViewPager.PageTransformer pageTransformer) {
		mMinScale = minScale;
		mPageTransformer = pageTransformer;
	}

	public ZoomOutTransformer(float minScale) {
		this(minScale, SubtleScaleTransformer.SUBTLE_SCALE);
	}

	public ZoomOutTransformer(ViewPager.PageTransformer pageTransformer) {
		this(DEFAULT_MIN_SCALE, pageTransformer);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void transformChild(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		// Integer division drops the remainder; a height of 101 gives a pivot of 50.
		view.setPivotY(pageHeight / 2);
		view.setPivotX(pageWidth / 2);

		if (position < -1) { // [-Infinity,-1)
			view.setScaleX(mMinScale);
			view.setScaleY(mMinScale);
			view.setPivotX(pageWidth);
		} else if (position <= 1) { // [-1,1]
			if (position < 0) { // [-1,0)
				// Worked example: with mMinScale 0.85 and position -0.5, (0.5)(0.15)+0.85 gives a
				// scale of 0.925, and the pivot is 0.75 of the width.
				float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
				view.setPivotX(pageWidth * (0.5f + 0.5f * -position));
			} else {// [0,1]
				// Worked example: at position 0.5 the scale is again 0.925 and the pivot is 0.25
				// of the width; at 0 the scale is 1 with a centred pivot.
				float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
				view.setPivotX(pageWidth * (0.5f * (1 - position)));
			}
		} else {// (1,+Infinity]
			view.setPivotX(0);
			view.setScaleX(mMinScale);
			view.setScaleY(mMinScale);
		}
	}
}
