/*
 * Horizontally scrolling tab bar. A SlidingTabStrip holds one TabView per Tab and draws an
 * underline under the selected child, which can be narrower than the tab and centred on it. Tabs
 * are appended to mTabs and to the strip in the same order, so a tab's position is also its child
 * index. Every selection change goes through selectTab, which updates the children's selected
 * state and the strip's indicator, notifies listeners, scrolls the tab toward the centre and moves
 * a linked ViewPager. setupWithViewPager links both ways: page changes select tabs, and adapter
 * swaps or data changes rebuild all tabs from the page titles.
 */
package com.net.jiubao.base.ui.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;

import java.util.ArrayList;

/**
 * 可设置指示器宽度的TabLayout（接口同design库的TabLayout）
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * In scrollable mode each tab takes its content width; in fixed mode, the default, tabs share
     * the strip's width equally and the scroll view fills its viewport.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Index in this list, Tab.mPosition and child index in mTabStrip must stay equal; tabs are
     * only appended or all removed, which keeps them in step.
     */
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private final SlidingTabStrip mTabStrip;
    /**
     * Null when nothing is selected, and getSelectedTabPosition then reports -1.
     */
    private Tab mSelectedTab;

    private int mMode = MODE_FIXED;
    private ColorStateList mTabTextColors;
    private int mTabTextAppearance;
    private int mTabPaddingStart;
    private int mTabPaddingEnd;
    private float mTabTextSize;

    /**
     * Pager link state; the listeners below are created once and reused, so they can be removed
     * from the old pager when setupWithViewPager is called again.
     */
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private ViewPager.OnAdapterChangeListener mAdapterChangeListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        // The strip is added as the scroll view's single child: it takes its content width and the
        // full height.
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Defaults used when the XML gives no value: 12dp tab padding, a 2dp indicator and 14sp
        // text.
        int defaultPadding = dp(12);
        int indicatorColor = 0xFFF23B33;
        int indicatorHeight = dp(2);
        int textColor = 0xFF333333;
        int selectedTextColor = 0xFFF23B33;
        boolean hasSelectedColor = false;
        mTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0);
            indicatorColor = a.getColor(R.styleable.TabLayout_tabIndicatorColor, indicatorColor);
            indicatorHeight = a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight, indicatorHeight);
            // tabPadding is only the fallback; tabPaddingStart and tabPaddingEnd override each
            // side separately.
            int padding = a.getDimensionPixelSize(R.styleable.TabLayout_tabPadding, defaultPadding);
            mTabPaddingStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingStart, padding);
            mTabPaddingEnd = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingEnd, padding);
            mTabTextAppearance = a.getResourceId(R.styleable.TabLayout_tabTextAppearance, 0);
            if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
                textColor = a.getColor(R.styleable.TabLayout_tabTextColor, textColor);
            }
            if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
                selectedTextColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, selectedTextColor);
                hasSelectedColor = true;
            }
            mMode = a.getInt(R.styleable.TabLayout_tabMode, MODE_FIXED);
            a.recycle();
        } else {
            mTabPaddingStart = defaultPadding;
            mTabPaddingEnd = defaultPadding;
        }
        // If the XML sets no selected text colour, selected text takes the indicator colour, so
        // both show the same accent.
        if (!hasSelectedColor) {
            selectedTextColor = indicatorColor;
        }
        // A ColorStateList uses the first entry whose states match, so the selected entry must
        // come before the empty catch-all entry.
        mTabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedTextColor, textColor});
        mTabStrip.setSelectedIndicatorColor(indicatorColor);
        mTabStrip.setSelectedIndicatorHeight(indicatorHeight);
        // Filling the viewport only in fixed mode lets weighted tabs stretch across the full
        // width; in scrollable mode the strip keeps its content width and can scroll.
        setFillViewport(mMode == MODE_FIXED);
    }

    /**
     * Result is truncated toward zero, e.g. 12dp at density 2.0 gives 24px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Returns the list itself, so changes to it bypass the position bookkeeping done by addTab.
     */
    public ArrayList<Tab> getmTabs() {
        return mTabs;
    }

    public SlidingTabStrip getmTabStrip() {
        return mTabStrip;
    }

    public void setSelectedTabIndicatorColor(int color) {
        mTabStrip.setSelectedIndicatorColor(color);
    }

    /**
     * Height is in pixels as given, unlike the width setter below, which takes dp.
     */
    public void setSelectedTabIndicatorHeight(int height) {
        mTabStrip.setSelectedIndicatorHeight(height);
    }

    /**
     * 指示器宽度（dp），0表示与tab同宽
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // A width of 0, or any width not smaller than the tab, draws the indicator across the
        // whole tab (see SlidingTabStrip.draw).
        mTabStrip.setSelectedIndicatorWidth(dp(width));
    }

    /**
     * Existing tabs pick up the new list through update(), which sets the text colour again; tabs
     * built later read the field in their constructor.
     */
    public void setTabTextColors(int normalColor, int selectedColor) {
        mTabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : mTabs) {
            tab.mView.update();
        }
    }

    /**
     * Existing tab views get new layout params for the new mode; tabs added later get them from
     * createLayoutParamsForTabs.
     */
    public void setTabMode(int mode) {
        mMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(createLayoutParamsForTabs());
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mSelectedListeners.clear();
    }

    /**
     * The tab is linked to this layout but is not shown until it is passed to addTab.
     */
    @NonNull
    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        // The first tab added to an empty layout is selected automatically.
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // The position is taken from the current size before the add, so it equals the index the
        // tab lands at.
        tab.setPosition(mTabs.size());
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, createLayoutParamsForTabs());
        if (setSelected) {
            tab.select();
        }
    }

    /**
     * Clears the selection without calling any listener; detached tabs then do nothing on select()
     * and report isSelected() false.
     */
    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mParent = null;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Out-of-range indexes give null instead of throwing.
        return (index < 0 || index >= mTabs.size()) ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    private LinearLayout.LayoutParams createLayoutParamsForTabs() {
        // Zero width with weight 1 splits the strip evenly, e.g. four tabs in a 400px strip get
        // about 100px each.
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        // Selecting the current tab again only fires onTabReselected; selecting null while nothing
        // is selected does nothing.
        if (current == tab) {
            if (current != null) {
                // Listeners are called from last to first, so one that removes itself during the
                // callback does not shift those not yet called.
                for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                    mSelectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        // A null tab gives -1, which deselects every child and hides the indicator.
        int newPosition = tab != null ? tab.getPosition() : -1;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == newPosition);
        }
        mTabStrip.setSelectedPosition(newPosition);
        // onTabUnselected runs before mSelectedTab changes, so these listeners still see the old
        // tab as selected.
        if (current != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabUnselected(current);
            }
        }
        mSelectedTab = tab;
        if (tab != null) {
            scrollToTab(newPosition);
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
            // The pager is moved only when it is on another page; its onPageSelected callback
            // checks mSelectedTab, so the two do not call each other in a loop.
            if (mViewPager != null && mViewPager.getCurrentItem() != newPosition) {
                mViewPager.setCurrentItem(newPosition);
            }
        }
    }

    private void scrollToTab(final int position) {
        // Posted so that it runs after layout, when the child's left edge and width are known.
        post(() -> {
            View child = mTabStrip.getChildAt(position);
            if (child != null) {
                // Centres the tab, e.g. a 100px tab at left 500 in a 400px view scrolls to 500 -
                // 150 = 350; smoothScrollTo clamps values outside the scroll range.
                smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
            }
        });
    }

    /**
     * 关联ViewPager：按适配器标题生成tab，页面与tab联动
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // The same listener objects are reused, so they must be taken off the old pager before
        // they are added to the new one.
        if (mViewPager != null) {
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            if (mAdapterChangeListener != null) {
                mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
            }
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            // Unlinking also drops the adapter, which clears all tabs.
            setPagerAdapter(null);
            return;
        }
        if (mPageChangeListener == null) {
            mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Pages with no matching tab are ignored, and the already selected tab is not
                    // selected again.
                    Tab tab = getTabAt(position);
                    if (tab != null && mSelectedTab != tab) {
                        selectTab(tab);
                    }
                }
            };
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        if (mAdapterChangeListener == null) {
            mAdapterChangeListener = (pager, oldAdapter, newAdapter) -> {
                // Ignores adapter changes from any pager other than the one linked now.
                if (mViewPager == pager) {
                    setPagerAdapter(newAdapter);
                }
            };
        }
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        // A single observer is shared, so it is unregistered from the old adapter before it is
        // registered on the new one.
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mPagerAdapterObserver == null) {
                // Every adapter data change rebuilds all tabs, so custom views and tags set on the
                // old tabs are lost.
                mPagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // removeAllTabs clears mSelectedTab, so the selectTab call below fires onTabSelected with
        // no onTabUnselected before it.
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Tabs are added unselected so that the selection can follow the pager's current item
            // below.
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            // A current item beyond the new count falls back to the first tab, e.g. count 3 with
            // current item 5 selects tab 0.
            Tab tab = getTabAt(current < count ? current : 0);
            if (tab != null) {
                selectTab(tab);
            }
        }
    }

    /**
     * 一个tab
     */
    public static class Tab {
        private CharSequence mText;
        private View mCustomView;
        private Object mTag;
        /**
         * Stays -1 until addTab assigns the index.
         */
        private int mPosition = -1;
        TabLayout mParent;
        TabView mView;

        Tab() {
        }

        public Object getTag() {
            return mTag;
        }

        public Tab setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        /**
         * Passing null goes back to showing the text.
         */
        public Tab setCustomView(@Nullable View view) {
            mCustomView = view;
            if (mView != null) {
                mView.update();
            }
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        void setPosition(int position) {
            mPosition = position;
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) {
                mView.update();
            }
            return this;
        }

        public TabView getmView() {
            return mView;
        }

        public void select() {
            if (mParent != null) {
                mParent.selectTab(this);
            }
        }

        public boolean isSelected() {
            // Compares positions, so it is false once the tab has been removed from the layout.
            return mParent != null && mParent.getSelectedTabPosition() == mPosition;
        }
    }

    /**
     * tab的视图：默认显示文字，设置了customView时显示customView
     */
    public class TabView extends LinearLayout {
        private final Tab mTab;
        private final TextView mTextView;
        private View mCustomView;

        /**
         * Padding, text appearance and text size are read from the layout when the view is built;
         * later changes to them do not reach existing tabs.
         */
        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            setPadding(mTabPaddingStart, 0, mTabPaddingEnd, 0);
            mTextView = new TextView(context);
            // A text appearance replaces the default size; the colour list is set after it, so the
            // selected and normal colours still win.
            if (mTabTextAppearance != 0) {
                mTextView.setTextAppearance(context, mTabTextAppearance);
            } else {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            }
            mTextView.setTextColor(mTabTextColors);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxLines(1);
            addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Clicking the selected tab again leads to onTabReselected.
            setOnClickListener(v -> mTab.select());
            update();
        }

        public TextView getmTextView() {
            return mTextView;
        }

        void update() {
            View custom = mTab.getCustomView();
            // The custom view is swapped only when it changed; a view can have only one parent, so
            // it is first removed from any current parent, since addView throws otherwise.
            if (custom != mCustomView) {
                if (mCustomView != null) {
                    removeView(mCustomView);
                }
                if (custom != null) {
                    ViewParent parent = custom.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(custom);
                    }
                    addView(custom);
                }
                mCustomView = custom;
            }
            mTextView.setText(mTab.getText());
            mTextView.setTextColor(mTabTextColors);
            // The text is hidden whenever a custom view is shown.
            mTextView.setVisibility(mCustomView == null ? VISIBLE : GONE);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mTextView.setSelected(selected);
            if (mCustomView != null) {
                mCustomView.setSelected(selected);
            }
        }
    }

    /**
     * tab容器，负责画选中指示器
     */
    public class SlidingTabStrip extends LinearLayout {
        private final Paint mSelectedIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mSelectedIndicatorHeight;
        private int mSelectedIndicatorWidth = 0;
        private int mSelectedPosition = -1;

        SlidingTabStrip(Context context) {
            super(context);
            // ViewGroups skip draw() when they have no background unless this flag is cleared, and
            // without it the indicator would never be drawn.
            setWillNotDraw(false);
            // Placeholder colour; the TabLayout constructor sets the real one right after building
            // the strip.
            mSelectedIndicatorPaint.setColor(Color.RED);
        }

        public void setSelectedIndicatorColor(int color) {
            mSelectedIndicatorPaint.setColor(color);
            invalidate();
        }

        void setSelectedIndicatorHeight(int height) {
            mSelectedIndicatorHeight = height;
            invalidate();
        }

        void setSelectedIndicatorWidth(int width) {
            mSelectedIndicatorWidth = width;
            invalidate();
        }

        void setSelectedPosition(int position) {
            mSelectedPosition = position;
            invalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            // The indicator is drawn after the children, so it sits on top of them.
            super.draw(canvas);
            View selected = mSelectedPosition >= 0 ? getChildAt(mSelectedPosition) : null;
            // Nothing is drawn when there is no selection or the height is 0 or less.
            if (selected == null || mSelectedIndicatorHeight <= 0) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            // The indicator is narrowed only when its width is positive and smaller than the tab,
            // e.g. a tab at 100..300 with width 40 gives center 200, left 180, right 220.
            if (mSelectedIndicatorWidth > 0 && mSelectedIndicatorWidth < right - left) {
                int center = (left + right) / 2;
                left = center - mSelectedIndicatorWidth / 2;
                right = left + mSelectedIndicatorWidth;
            }
            // Fills a band of the indicator height at the bottom edge of the strip.
            canvas.drawRect(left, getHeight() - mSelectedIndicatorHeight, right, getHeight(), mSelectedIndicatorPaint);
        }
    }
}
