/*
 * Switches a FrameLayout between its own XML children (the content) and three state views:
 * loading, empty and error. Each state view is inflated on its first show and added on top. show
 * makes the content visible only when no state view is requested, and makes only the chosen state
 * view visible. Text, images and the retry listener set before a state view exists are stored and
 * applied when it is inflated; setters called afterwards update it directly.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.jiubao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：内容（布局中的子控件）、加载中、空数据、加载失败（点击重试）
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Captured once in onFinishInflate, so only children present after XML inflation count as
     * content; views added later, including the state views, are excluded.
     */
    private final List<View> contentViews = new ArrayList<>();

    private int loadingLayoutId = R.layout.base_loading_layout_loading;
    private View loadingView;
    private View emptyView;
    private View errorView;

    private String emptyText;
    private String emptyDescText;
    /**
     * 0 means unset, so the layout keeps its own image; the same holds for errorImage.
     */
    private int emptyImage;
    private String errorText;
    private int errorImage;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    /**
     * 自定义加载中布局
     */
    public LoadingLayout setLoading(int layoutId) {
        // Drops an inflated loading view so the next showLoading inflates the new layout. If the
        // old view was showing, nothing is visible until another show call.
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        loadingLayoutId = layoutId;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(text);
        }
        return this;
    }

    public LoadingLayout setEmptyDescText(String text) {
        emptyDescText = text;
        if (emptyView != null) {
            TextView desc = emptyView.findViewById(R.id.empty_desc_text);
            desc.setText(text);
            // A null or empty description hides its line.
            desc.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        if (emptyView != null) {
            ((ImageView) emptyView.findViewById(R.id.empty_image)).setImageResource(resId);
        }
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        if (errorView != null) {
            ((TextView) errorView.findViewById(R.id.error_text)).setText(text);
        }
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        errorImage = resId;
        if (errorView != null) {
            ((ImageView) errorView.findViewById(R.id.error_image)).setImageResource(resId);
        }
        return this;
    }

    /**
     * 加载失败时点击重试
     */
    public LoadingLayout setRetryListener(OnClickListener listener) {
        // Read at click time, so it can be set or changed after the error view exists.
        retryListener = listener;
        return this;
    }

    public void showLoading() {
        show(getLoadingView());
    }

    public void showEmpty() {
        show(getEmptyView());
    }

    public void showError() {
        show(getErrorView());
    }

    public void showContent() {
        // null means no state view, which shows the content children.
        show(null);
    }

    /**
     * 当前显示的状态：0内容，1加载中，2空，3失败
     */
    public int getState() {
        // States are checked in the order loading, empty, error. show keeps at most one visible,
        // and 0 is also returned before any state view has been shown.
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) return 1;
        if (emptyView != null && emptyView.getVisibility() == VISIBLE) return 2;
        if (errorView != null && errorView.getVisibility() == VISIBLE) return 3;
        return 0;
    }

    private void show(View stateView) {
        for (View v : contentViews) {
            // All content children get one visibility, so a child the caller hid becomes visible
            // again on showContent.
            v.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        // State views not yet inflated are skipped.
        for (View v : new View[]{loadingView, emptyView, errorView}) {
            if (v != null) {
                v.setVisibility(v == stateView ? VISIBLE : GONE);
            }
        }
    }

    private View inflateState(int layoutId) {
        // Inflating against this parent without attaching keeps the layout's own layout params.
        // addView then places it last, so it draws above the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private View getLoadingView() {
        if (loadingView == null) {
            loadingView = inflateState(loadingLayoutId);
        }
        return loadingView;
    }

    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = inflateState(R.layout.base_loading_layout_empty);
            // Stored values are replayed through the public setters now that emptyView exists;
            // null text and a 0 image keep the layout defaults.
            if (emptyText != null) setEmptyText(emptyText);
            if (emptyDescText != null) setEmptyDescText(emptyDescText);
            if (emptyImage != 0) setEmptyImage(emptyImage);
        }
        return emptyView;
    }

    private View getErrorView() {
        if (errorView == null) {
            errorView = inflateState(R.layout.base_loading_layout_error);
            if (errorText != null) setErrorText(errorText);
            if (errorImage != 0) setErrorImage(errorImage);
            // Clicks on the whole error view and on retry_button share one handler that defers to
            // retryListener.
            OnClickListener click = v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            };
            errorView.setOnClickListener(click);
            errorView.findViewById(R.id.retry_button).setOnClickListener(click);
        }
        return errorView;
    }
}
