/*
 * Fluent setters record overlay settings. createGuide() then hands this same builder to a Guide,
 * which reads the package-private fields directly when it shows and draws. The builder is not
 * copied, so later setter calls also change guides already created from it.
 */
package com.net.jiubao.base.library.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的构造器
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /**
     * Compared with shape in MaskView.onDraw; any value other than SHAPE_CIRCLE draws a rounded
     * rectangle.
     */
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_ROUNDRECT = 1;

    View targetView;
    /**
     * Defaults: alpha 150 out of 255, no padding, square corners, the rounded-rect shape, and
     * touches that do not dismiss.
     */
    int alpha = 150;
    int padding = 0;
    int corner = 0;
    int shape = SHAPE_ROUNDRECT;
    boolean outsideTouchable = false;
    /**
     * Views are added to the mask in insertion order, so later components draw over earlier ones;
     * duplicates are kept.
     */
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Padding in pixels added to each side of the target's hole.
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int shape) {
        this.shape = shape;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
