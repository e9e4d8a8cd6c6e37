package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.application.imagestorybook.TouchImage_Activity;

/**
 * A ViewPager that leaves a sideways drag to a zoomed-in TouchImage_Activity, asking the page
 * itself, on every Android version, whether it can still move that way.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof TouchImage_Activity) {
			// A positive dx drags the content right, which shows the page's left side, hence the
			// sign flip.
			return ((TouchImage_Activity) v).canScrollHorizontally(-dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
