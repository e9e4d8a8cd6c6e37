package com.application.imagestorybook;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page's image, fitted to the view, that a pinch zooms between its fitted size and MAX_ZOOM
 * times that, and that a drag moves while zoomed, never past its edges.
 */
public class TouchImage_Activity extends ImageView {

	static final float MAX_ZOOM = 4f;
	Matrix matrix = new Matrix();
	float zoom = 1f;
	PointF last = new PointF();
	ScaleGestureDetector scaleDetector;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps each step so zoom stays within 1 to MAX_ZOOM: at zoom 3 a pinch factor of
				// 2 is cut to 4/3, giving 4.
				float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
				zoom *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				// Scaling about the focus can open a gap at an edge; this closes it.
				fixTranslation();
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		if (d != null) {
			// Every size change refits the image and resets zoom, so a rotation drops any zoom.
			matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
			zoom = 1f;
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event, including those the switch below ignores.
		scaleDetector.onTouchEvent(event);
		int index = 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// A pinch belongs to the image, not to the pager around it.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The drag goes on with a finger that stays down.
			index = event.getActionIndex() == 0 ? 1 : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// One finger moves the image only while zoomed; at fitted size the pager takes the
			// drag.
			if (event.getPointerCount() == 1 && zoom > 1f) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				fixTranslation();
			}
			break;
		}
		// Set on every event, so the next MOVE measures from here; after POINTER_UP it follows the
		// remaining finger.
		last.set(event.getX(index), event.getY(index));
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	/** True while zoomed in with more of the image beyond the given side (negative: left). */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return zoom > 1f && (direction < 0 ? imageRect().left < 0 : imageRect().right > getWidth());
	}

	RectF imageRect() {
		Drawable d = getDrawable();
		// Needs a drawable; with none this throws NullPointerException.
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	/** Centres the image where it is smaller than the view, and closes any gap at an edge. */
	void fixTranslation() {
		RectF r = imageRect();
		matrix.postTranslate(offset(r.left, r.right, getWidth()), offset(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	static float offset(float start, float end, float size) {
		if (end - start <= size) {
			// Centres: an image spanning 100 to 300 in a 600 view moves by (600 - 300 - 100) / 2 =
			// 100, to 200 to 400.
			return (size - end - start) / 2;
		}
		// Larger than the view: a gap at either end is closed, e.g. left at 20 moves by -20;
		// otherwise no move.
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
