// Stand-in for Banner (com.ms.banner), written from this app's calls.
package com.ms.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by a BannerViewHolder; a click on a page goes to the click listener
 * with the data list and position. With auto play it turns to the next page every 3 s while shown.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final List<Object> datas = new ArrayList<>();
    private BannerViewHolder holder;
    private OnBannerClickListener clickListener;
    private boolean autoPlay;
    private boolean loop = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (count > 1 && isShown()) {
                int item = pager.getCurrentItem() + 1;
                if (item < count || loop) pager.setCurrentItem(item % count, true);
            }
            if (autoPlay && count > 1) postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public Banner setPages(List<?> pages, BannerViewHolder holder) {
        datas.clear();
        if (pages != null) datas.addAll(pages);
        this.holder = holder;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.clearOnPageChangeListeners();
        if (listener != null) pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = holder.createView(getContext());
                holder.onBind(getContext(), position, datas.get(position));
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onBannerClick(datas, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        if (autoPlay && datas.size() > 1) postDelayed(next, DELAY);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
