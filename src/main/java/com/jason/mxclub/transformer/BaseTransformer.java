/*
 * Page transformer that runs an optional shared transformer first and then the subclass's
 * transformChild on the same page. Since the subclass runs last, anything it sets replaces what
 * the shared transformer set.
 */
package com.jason.mxclub.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BaseTransformer implements ViewPager.PageTransformer {
	/**
	 * Defaults to the shared subtle-scale instance. If a subclass sets it to null, transformPage
	 * skips it and runs only transformChild.
	 */
	protected ViewPager.PageTransformer mPageTransformer =
			SubtleScaleTransformer.SUBTLE_SCALE;
	public static final float DEFAULT_OFFSET = 0.5f;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void transformPage(View view, float position) {
		if (mPageTransformer != null) {
			mPageTransformer.transformPage(view, position);
		}

		// 处理子类的动画效果...
		transformChild(view, position);
	}

	/**
	 * 如果需要自定义动画效果，那么只需要处理子类的动画效果，而不需要关注mPageTransformer
	 */
	protected abstract void transformChild(View view, float position);
}
