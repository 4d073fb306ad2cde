/*
 * Transformer that sets the same slight horizontal shrink on every page.
 */
package com.jason.mxclub.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class SubtleScaleTransformer implements ViewPager.PageTransformer {
	public static final ViewPager.PageTransformer SUBTLE_SCALE =
			new SubtleScaleTransformer();

	@Override
	public void transformPage(View view, float position) {
		// Position is ignored: every page gets an X scale of 0.999, whatever its offset.
		view.setScaleX(0.999f);
	}
}
