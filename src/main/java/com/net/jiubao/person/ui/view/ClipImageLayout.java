/*
 * Builds a square crop widget from two full-size children stacked on each other: an image view
 * whose Matrix the user scales and drags, and an overlay that dims everything outside the frame.
 * Both children compute the frame from frameSize and the same horizontal padding, which the
 * constructor copies into each, so the dimmed area and the crop area line up. Every gesture first
 * changes the matrix, then keepFrameCovered shifts it back over the frame, and only then is the
 * matrix applied to the view. clip renders the image view into a bitmap and cuts out the frame
 * square.
 */
package com.net.jiubao.person.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Square crop widget used by ClipImageActivity: a zoomable, draggable image under a fixed square
 * frame. The frame spans the width minus a 20 dp margin on each side and is centred vertically;
 * the image can never be moved or shrunk so far that the frame shows anything but the image.
 * {@link #clip()} returns the part of the image inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    private final ClipZoomImageView zoomImageView;
    private final ClipBorderView borderView;
    /**
     * Space between the frame and the left/right edge, in px.
     */
    private int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp converted to pixels for the current display density, e.g. 60 px at a density
        // factor of 3.
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipBorderView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image view is added before the border view, so the overlay draws on top of the
        // image.
        addView(zoomImageView, lp);
        addView(borderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The padding is copied by value after both children exist; a later change to this
        // layout's field would not reach them.
        zoomImageView.horizontalPadding = horizontalPadding;
        borderView.horizontalPadding = horizontalPadding;
    }

    public void setImageBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }

    /**
     * Returns the framed square of the image as shown (at screen resolution), or null when the
     * layout has not been measured yet.
     */
    public Bitmap clip() {
        return zoomImageView.clip();
    }

    /**
     * Side of the square frame for a view of the given size.
     */
    static int frameSize(int width, int height, int padding) {
        // Example: width 1080, height 1920 and padding 60 give 960; in a wide view of width 1920
        // and height 600 the side is capped at 600. A negative result, when the padding exceeds
        // half the width, becomes 0.
        int side = width - 2 * padding;
        if (side > height) side = height;
        return Math.max(side, 0);
    }

    /**
     * Image view that scales with two fingers and moves with one, kept over the frame.
     */
    static class ClipZoomImageView extends ImageView {
        /**
         * Set by the enclosing layout; it must equal the border view's value so that both draw and
         * crop the same frame.
         */
        int horizontalPadding;
        private final Matrix matrix = new Matrix();
        /**
         * Scratch array for Matrix.getValues, reused so that reading the scale allocates nothing
         * during gestures.
         */
        private final float[] values = new float[9];
        /**
         * Bounds used by the gestures; fitToFrame replaces them with the fitting scale and four
         * times that for each new image or view size.
         */
        private float minScale = 1f;
        private float maxScale = 4f;
        /**
         * False until fitToFrame has fitted the current bitmap at the current size; setImageBitmap
         * and onSizeChanged both clear it so the image is fitted again.
         */
        private boolean initialised;
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;

        ClipZoomImageView(Context context) {
            super(context);
            // MATRIX scale type makes the view draw through the matrix given to setImageMatrix,
            // which every gesture below relies on.
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (getDrawable() == null) return true;
                    float scale = currentScale();
                    float factor = detector.getScaleFactor();
                    // Clamps the factor so the resulting scale stays within minScale and maxScale;
                    // e.g. at scale 2 with a maximum of 4, a factor of 3 becomes 2.
                    if (scale * factor < minScale) factor = minScale / scale;
                    if (scale * factor > maxScale) factor = maxScale / scale;
                    // Scaling around the gesture's focus point keeps the spot between the fingers
                    // in place.
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    // The correction goes into the matrix before setImageMatrix, so an uncovered
                    // frame is never drawn.
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (getDrawable() == null) return true;
                    // distanceX and distanceY are the old position minus the new one, so they are
                    // negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (getDrawable() == null) return true;
                    // Double tap toggles between the fitting scale and twice that.
                    float scale = currentScale();
                    // Example: with minScale 1.5 and current scale 2.0, 2.0 is below 3.0, so the
                    // target is 3.0; at 3.0 or above it returns to 1.5.
                    float target = scale < minScale * 2 ? minScale * 2 : minScale;
                    matrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    return true;
                }
            });
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            super.setImageBitmap(bm);
            // fitToFrame returns without fitting while the view has no size yet; it runs again
            // from onSizeChanged once the view is laid out.
            initialised = false;
            fitToFrame();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            initialised = false;
            fitToFrame();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            // While a pinch is in progress, scroll and double tap are not fed, so the two kinds of
            // gesture cannot both move the matrix. Returning true keeps the whole touch sequence
            // coming to the detectors.
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        }

        private RectF frameRect() {
            int side = frameSize(getWidth(), getHeight(), horizontalPadding);
            // Centred in both directions, with the same side that the border view computes.
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            return new RectF(left, top, left + side, top + side);
        }

        /**
         * Scales the image so its shorter side fills the frame and centres it.
         */
        private void fitToFrame() {
            Drawable d = getDrawable();
            // Leaves initialised false when there is no drawable or no size, so a later call can
            // still fit the image.
            if (initialised || d == null || getWidth() == 0 || getHeight() == 0) return;
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            if (dw <= 0 || dh <= 0) return;
            RectF frame = frameRect();
            // The larger ratio makes the image's shorter side equal the frame side, so the frame
            // is covered at the minimum scale. Example: frame 960 and image 2000x1000 give
            // max(0.48, 0.96) = 0.96, so the image becomes 1920x960.
            float scale = Math.max(frame.width() / dw, frame.height() / dh);
            minScale = scale;
            maxScale = scale * 4;
            matrix.reset();
            matrix.postScale(scale, scale);
            // Centres the scaled image in the view, and with it on the frame.
            matrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
            setImageMatrix(matrix);
            initialised = true;
        }

        private float currentScale() {
            matrix.getValues(values);
            // The matrix only receives uniform scales and translations here, so MSCALE_X is the
            // current zoom.
            return values[Matrix.MSCALE_X];
        }

        private RectF imageRect() {
            Drawable d = getDrawable();
            RectF rect = new RectF();
            if (d != null) {
                rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                // Maps the drawable's bounds through the matrix to get the image's position on
                // screen; with no drawable an empty rect at the origin is returned.
                matrix.mapRect(rect);
            }
            return rect;
        }

        /**
         * Moves the image back so that the frame lies fully inside it.
         */
        private void keepFrameCovered() {
            RectF image = imageRect();
            RectF frame = frameRect();
            float dx = 0, dy = 0;
            // Example: image left at 70 and frame left at 60 give dx = -10. If both checks on one
            // axis held, the second would win, but that needs an image smaller than the frame,
            // which the scale limits prevent.
            if (image.left > frame.left) dx = frame.left - image.left;
            if (image.right < frame.right) dx = frame.right - image.right;
            if (image.top > frame.top) dy = frame.top - image.top;
            if (image.bottom < frame.bottom) dy = frame.bottom - image.bottom;
            matrix.postTranslate(dx, dy);
        }

        Bitmap clip() {
            if (getWidth() == 0 || getHeight() == 0) return null;
            // Draws the view as currently shown, matrix included, so the crop has screen
            // resolution and not the source bitmap's.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            RectF frame = frameRect();
            int side = (int) frame.width();
            // With an empty frame the whole view bitmap is returned instead of a crop.
            if (side <= 0) return bitmap;
            return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, side, side);
        }
    }

    /**
     * Dims everything outside the square frame and draws the frame's white border.
     */
    static class ClipBorderView extends android.view.View {
        int horizontalPadding;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float borderWidth;

        ClipBorderView(Context context) {
            super(context);
            // Border stroke width of 1 dp converted to pixels once.
            borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            int side = frameSize(w, h, horizontalPadding);
            float left = (w - side) / 2f;
            float top = (h - side) / 2f;
            // Four rectangles above, below, left and right of the frame fill the dimmed area
            // without overlapping it, so the frame interior stays undimmed.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#aa000000"));
            canvas.drawRect(0, 0, w, top, paint);
            canvas.drawRect(0, top + side, w, h, paint);
            canvas.drawRect(0, top, left, top + side, paint);
            canvas.drawRect(left + side, top, w, top + side, paint);
            // The same paint is switched to stroke style to draw only the frame outline over the
            // image.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
