/*
 * Draws its image through a matrix: update sets the scale to the fit-centre factor times zoom and
 * centres the result. Pinch gestures multiply zoom and call update at once, while size and image
 * changes post ActivityTaskRunnable case 3 instead of acting inline.
 */
package com.mmapps.bbazjanaajiiss;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ui.ActivityTaskRunnable;

/** An image fitted to the view and centred, times a zoom that a pinch changes. */
public class ZoomableImageView extends ImageView {
    public float zoom = 1f;
    private final ScaleGestureDetector pinch;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type the view would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors compound: two steps of 1.1 give a zoom of 1.21.
                zoom *= detector.getScaleFactor();
                update();
                return true;
            }
        });
    }

    /** Applies fit-centre times the zoom to the image matrix. */
    public void update() {
        Drawable image = getDrawable();
        // Skips when there is no image, when the view is not yet measured, or when the drawable
        // has no intrinsic width, as with a plain color drawable, which reports -1.
        if (image == null || getWidth() == 0 || image.getIntrinsicWidth() <= 0) {
            return;
        }
        float imageWidth = image.getIntrinsicWidth();
        float imageHeight = image.getIntrinsicHeight();
        // Example: a 100 by 50 image in a 200 by 200 view gives min(2, 4) = 2; with zoom 2 the
        // scale is 4 and the x offset is (200 - 400) / 2 = -100.
        float scale = Math.min(getWidth() / imageWidth, getHeight() / imageHeight) * zoom;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - imageWidth * scale) / 2, (getHeight() - imageHeight * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new ActivityTaskRunnable(3, this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        post(new ActivityTaskRunnable(3, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pinch.onTouchEvent(event);
    }
}
