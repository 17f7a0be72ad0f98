package ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom: pinch to zoom up to 4x, drag to pan while zoomed, double tap to
 * zoom in 2x or back out. Unzoomed, it shows the image with its own scale type; a new image
 * resets the zoom.
 */
public class TouchImageView extends ImageView {

    /**
     * Upper bound of the total zoom; 1x is the lower bound, enforced in zoomBy.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Total zoom over the fitted image. Above 1 means zoomed, and the view is then in MATRIX scale
     * type.
     */
    private float zoom = 1f;
    /**
     * Scale type to restore on reset; null until the first zoom, so resetZoom then only sets zoom.
     */
    private ScaleType fitScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap never reaches click
                // listeners.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > 1f) {
                    resetZoom();
                } else {
                    // From 1x this lands on exactly 2x, centred on the tapped point.
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    // Scroll distances are old minus new position, so they are negated to move the
                    // image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed, the gestures pan the image instead of paging a parent pager.
        if (zoom > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so both detectors keep receiving the rest of the gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom != 1f) {
            resetZoom();
        }
    }

    /**
     * Zooms around (focusX, focusY), keeping the total zoom between 1x and MAX_ZOOM.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        // Only the first step of a zoom enters here; later steps build on matrix as it is.
        if (getScaleType() != ScaleType.MATRIX) {
            // Starts from how the image is shown now.
            fitScaleType = getScaleType();
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Clamps the total, not the factor: at 3x a factor of 2 gives 4x, so the matrix is scaled
        // by 4/3.
        float newZoom = Math.max(1f, Math.min(zoom * factor, MAX_ZOOM));
        matrix.postScale(newZoom / zoom, newZoom / zoom, focusX, focusY);
        zoom = newZoom;
        setImageMatrix(matrix);
        // Back at 1x, the saved scale type lays the image out afresh and drops any pan.
        if (zoom == 1f) {
            resetZoom();
        }
    }

    private void resetZoom() {
        zoom = 1f;
        if (fitScaleType != null) {
            setScaleType(fitScaleType);
        }
    }
}
