/*
 * Builds a bottom tab bar from a subclass layout. The constructor inflates it and collects every
 * ImageView except msg_badge in depth-first layout order, and onFinishInflate wires the clicks and
 * selects tab 0. A tab's index is its icon's place in that order. Only as many tabs as both the
 * icon list and resnormalImageArray cover are active. select swaps each icon between its normal
 * and pressed drawable and marks the clickable item and its TextViews as selected. A click calls
 * select before notifying the listener.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏。布局由子类提供：按顺序包含各tab的ImageView（可包在各自的item布局中），
 * 以及id为msg_badge的消息角标。选中的tab显示按下图标。
 */
public abstract class BaseNavigatorView extends LinearLayout {

    public interface OnBottomNavigatorViewItemClickListener {
        void onBottomNavigatorViewItemClick(int position, View icon);
    }

    /**
     * Found by the id msg_badge in the inflated layout; icon collection and text selection both
     * skip it.
     */
    public TextView msg_badge;

    private final List<ImageView> icons = new ArrayList<>();
    private OnBottomNavigatorViewItemClickListener listener;
    /**
     * -1 until the first select, and afterwards the last index passed to select, even one outside
     * the tab range.
     */
    private int selected = -1;

    public BaseNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // navigatorViewLayoutResId is called during construction, before subclass fields are set,
        // so it must not depend on them. attachToRoot true places the layout under this view so
        // collectIcons can walk it.
        View root = LayoutInflater.from(context).inflate(navigatorViewLayoutResId(), this, true);
        msg_badge = root.findViewById(R.id.msg_badge);
        // Icons are gathered once here; views added later are not tracked.
        collectIcons(this);
    }

    /**
     * 子类的图标数组在父类构造之后才初始化，所以点击与默认选中在此处设置
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Tabs beyond the shorter of the icon list and the normal drawables get no click handler.
        // For example, 5 icons and 4 drawables wire tabs 0 to 3 only.
        int count = Math.min(icons.size(), resnormalImageArray().length);
        for (int i = 0; i < count; i++) {
            final int position = i;
            final ImageView icon = icons.get(i);
            View item = clickTarget(icon);
            item.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onBottomNavigatorViewItemClick(position, icon);
                }
            });
        }
        // Tab 0 starts selected, and the listener is not told about it.
        select(0);
    }

    private void collectIcons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The badge is skipped by identity, so it never takes a tab index.
            if (child == msg_badge) {
                continue;
            }
            if (child instanceof ImageView) {
                icons.add((ImageView) child);
            } else if (child instanceof ViewGroup) {
                collectIcons((ViewGroup) child);
            }
        }
    }

    /**
     * icon所在的tab条目（icon的父布局不是整个导航栏时取父布局）
     */
    private View clickTarget(ImageView icon) {
        // The whole item becomes the tap target when the icon sits in its own wrapper that holds
        // no other icon, such as a LinearLayout with one ImageView and a label. An icon placed
        // directly in this view, or sharing a wrapper with another icon, is itself the target.
        if (icon.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) icon.getParent();
            if (parent != this && countIcons(parent) == 1) {
                return parent;
            }
        }
        return icon;
    }

    private int countIcons(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Icons inside nested wrappers count too, so a wrapper holding two icons at any depth
            // is not treated as one tab.
            if (child instanceof ImageView && child != msg_badge) {
                n++;
            } else if (child instanceof ViewGroup) {
                n += countIcons((ViewGroup) child);
            }
        }
        return n;
    }

    public void setOnBottomNavigatorViewItemClickListener(OnBottomNavigatorViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第position个tab
     */
    public void select(int position) {
        int[] normal = resnormalImageArray();
        // respreImageArray must have at least as many entries as the count used below, or indexing
        // fails.
        int[] pressed = respreImageArray();
        int count = Math.min(icons.size(), normal.length);
        for (int i = 0; i < count; i++) {
            // Any position outside 0 to count-1, such as -1, leaves every tab in its normal state.
            icons.get(i).setImageResource(i == position ? pressed[i] : normal[i]);
            View item = clickTarget(icons.get(i));
            item.setSelected(i == position);
            if (item instanceof ViewGroup) {
                // Only direct TextView children of the item are marked; deeper ones keep their
                // state.
                setTextSelected((ViewGroup) item, i == position);
            }
        }
        selected = position;
    }

    private void setTextSelected(ViewGroup group, boolean selected) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child != msg_badge) {
                child.setSelected(selected);
            }
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * 各tab按下状态图标
     */
    public abstract int[] respreImageArray();

    /**
     * 各tab普通状态图标
     */
    public abstract int[] resnormalImageArray();

    /**
     * 导航栏布局
     */
    public abstract int navigatorViewLayoutResId();
}
