/*
 * Shows a dimmed overlay on an activity's decor view with a clear hole around a target view, and
 * places the hint view of each Component around that hole. GuideBuilder supplies every setting and
 * is read directly, so changes made to it before show() take effect. show() adds one MaskView and
 * dismiss() removes it. The mask consumes every touch, and a tap dismisses it only when
 * outsideTouchable is set. The listener gets onShown after the overlay is added and onDismiss
 * after it is removed.
 */
package com.net.jiubao.base.library.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 蒙层引导：高亮目标控件，并在其旁边显示提示控件
 */
public class Guide {

    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * 在Activity上显示
     */
    public void show(Activity activity) {
        // Also returns when the guide is already shown, so a second show() before dismiss() does
        // nothing.
        if (activity == null || builder.targetView == null || maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        Rect target = new Rect();
        // Takes the target's visible bounds; afterwards only the decor's horizontal screen offset
        // is subtracted, and the vertical position is used unchanged.
        builder.targetView.getGlobalVisibleRect(target);
        int[] decorLocation = new int[2];
        decor.getLocationOnScreen(decorLocation);
        target.offset(-decorLocation[0], 0);
        // A negative inset grows the hole by padding on every side: padding 10 turns a 100x40 rect
        // into 120x60.
        target.inset(-builder.padding, -builder.padding);
        maskView.setTarget(target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // Components that return no view are skipped.
            if (view == null) {
                continue;
            }
            maskView.addView(view, layoutParams(view, component, target, decor));
        }
        // The full-size mask is added to the decor view, so it sits above the activity content.
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    /**
     * 关闭引导
     */
    public void dismiss() {
        // Nothing to do when the guide is not shown.
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Cleared so a later show() can add a fresh mask.
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private FrameLayout.LayoutParams layoutParams(View view, Component c, Rect target, ViewGroup decor) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured without constraints to get the natural size that the anchor math needs before
        // layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int x;
        int y;
        // Example for ANCHOR_BOTTOM with FIT_CENTER: target left 100, right 300, bottom 500 and a
        // view 80 wide give x = (100 + 300 - 80) / 2 = 160 and y = 500.
        switch (c.getAnchor()) {
            case Component.ANCHOR_LEFT:
                x = target.left - w;
                y = fit(c.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_RIGHT:
                x = target.right;
                y = fit(c.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_TOP:
                x = fit(c.getFitPosition(), target.left, target.right, w);
                y = target.top - h;
                break;
            // Ignores getFitPosition and centers the view over the target on both axes.
            case Component.ANCHOR_OVER:
                x = fit(Component.FIT_CENTER, target.left, target.right, w);
                y = fit(Component.FIT_CENTER, target.top, target.bottom, h);
                break;
            case Component.ANCHOR_BOTTOM:
            default:
                x = fit(c.getFitPosition(), target.left, target.right, w);
                y = target.bottom;
                break;
        }
        // Margins are clamped at 0, so a view pushed past the left or top edge stays on screen;
        // overflow on the right or bottom is not clamped.
        lp.leftMargin = Math.max(0, x + c.getXOffset());
        lp.topMargin = Math.max(0, y + c.getYOffset());
        return lp;
    }

    /**
     * Returns the start coordinate along one axis, aligned to the start, to the end, or centered;
     * unknown fit values center the view.
     */
    private int fit(int fit, int start, int end, int size) {
        switch (fit) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            case Component.FIT_CENTER:
            default:
                return (start + end - size) / 2;
        }
    }

    /**
     * Full-screen FrameLayout that paints the dim and hosts the component views as its children.
     */
    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; this turns it back on so the mask gets painted.
            setWillNotDraw(false);
            // A software layer lets CLEAR erase the dim inside this view's own buffer, so the
            // content beneath shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Black with the builder's alpha, from 0 to 255.
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Clickable, so the mask receives touches itself.
            setClickable(true);
        }

        void setTarget(Rect rect) {
            target = new RectF(rect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws the dim first and then punches the hole; children are drawn afterwards in
            // dispatchDraw, so the hints stay visible.
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (builder.shape == GuideBuilder.SHAPE_CIRCLE) {
                // The radius is half the larger side, so a 120x60 target gets a circle of radius
                // 60 around its center.
                float r = Math.max(target.width(), target.height()) / 2f;
                canvas.drawCircle(target.centerX(), target.centerY(), r, clear);
            } else {
                canvas.drawRoundRect(target, builder.corner, builder.corner, clear);
            }
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch is consumed so nothing behind the mask reacts; only ACTION_UP with
            // outsideTouchable set dismisses, so one tap closes the guide once.
            if (event.getAction() == MotionEvent.ACTION_UP && builder.outsideTouchable) {
                dismiss();
            }
            return true;
        }
    }
}
