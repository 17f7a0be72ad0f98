/*
 * ViewPager that takes its height from its first child unless the height spec is exact, and shifts
 * its drawing down by half of a stored translation. onMeasure lets the pager measure itself,
 * re-measures the first child with the pager's own specs, and then replaces the height using
 * measureHeight. setCurrentTranslation stores the offset and invalidates the view so that draw
 * applies it.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class AutoHeightViewPager extends ViewPager {

	private int currentTranslation;

	public AutoHeightViewPager(Context context) {
		super(context);
	}

	public AutoHeightViewPager(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Example with AT_MOST 500: a child of 320 gives 320 and a child of 600 gives 500. UNSPECIFIED
	 * gives the child's height, and having no child gives 0.
	 */
	private int measureHeight(int measureSpec, View firstChild) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = specSize;
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			int childMeasuredHeight;
			if (firstChild != null) {
				childMeasuredHeight = firstChild.getMeasuredHeight();
			} else {
				childMeasuredHeight = 0;
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(childMeasuredHeight, specSize);
			} else {
				result = childMeasuredHeight;
			}
		}
		return result;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		// Uses integer division, so a translation of 7 shifts 3 pixels. The save and restore calls
		// keep the shift from leaking into later drawing.
		canvas.translate(0, currentTranslation / 2);
		super.draw(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);		
		View firstChild = getChildAt(0);
		if (firstChild != null)
			firstChild.measure(widthMeasureSpec, heightMeasureSpec);		
		setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, firstChild));
	}

	public void setCurrentTranslation(int translation) {
		this.currentTranslation = translation;
		invalidate();
	}
}
