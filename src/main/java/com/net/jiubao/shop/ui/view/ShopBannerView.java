/*
 * Builds the image banner at the top of the goods details header, plus a live tag shown when the
 * goods' live state is "0". If the goods has a video with a cover image, the cover is put in front
 * of the photo list so page 0 plays the video. Tapping another page opens a full-screen preview of
 * the photos only. Page changes are passed on to the banner view holder, and tapping the live tag
 * opens the live view through ShopUtils.
 */
package com.net.jiubao.shop.ui.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.ms.banner.Banner;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.shop.adapter.ShopDetailsBannerImagerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.activity.ShopVideoActivity;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.bean.DiscoverBean;

import java.util.ArrayList;
import java.util.List;

public class ShopBannerView {
    ShopDetailsActivity activity;

    ShopBean shopBean;

    View view;

    ShopDetailsBannerImagerViewHolder bannerImagerViewHolder;
    Banner banner;
    LinearLayout live_layout;
    ImageView live_icon;

    public ShopBannerView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_banner, null);
        banner = view.findViewById(R.id.banner);
        live_layout = view.findViewById(R.id.live_tag);
        live_icon = view.findViewById(R.id.live_icon);
        initData();
    }

    public void initData() {
        // Only the exact string "0" shows the live tag; any other value, null included, hides it.
        if ("0".equals(shopBean.getLivestate()))
            live_layout.setVisibility(View.VISIBLE);
        else
            live_layout.setVisibility(View.GONE);
        GlideLoadUtils.load(activity, R.mipmap.shop_icon_liveing, live_icon);

        bannerImagerViewHolder = new ShopDetailsBannerImagerViewHolder(shopBean);
        // the video cover is shown as the first banner page
        if (shopBean.getIsvideo() == 1 && ObjectUtils.isNotEmpty(shopBean.getVideoPic())) {
            // A missing or empty list is replaced with a fresh one so the insert at index 0 cannot
            // fail on null.
            if (ListUtils.isEmpty(shopBean.getWarephotoArrayList()))
                shopBean.setWarephotoArrayList(new ArrayList<>());
            shopBean.getWarephotoArrayList().add(0, shopBean.getVideoPic());
        }
        // Auto play and looping are off, so the click position is a plain index into the photo
        // list.
        banner.setAutoPlay(false)
                .setLoop(false)
                .setPages(shopBean.getWarephotoArrayList(), bannerImagerViewHolder)
                .setOnBannerClickListener((banner, position) -> {
                    // Page 0 of a video item starts the video player with the video url and
                    // records an analytics event.
                    if (position == 0 && shopBean.getIsvideo() == 1) {
                        DiscoverBean discoverBean = new DiscoverBean();
                        discoverBean.setPlayback_url(shopBean.getVideoUrl());
                        ShopVideoActivity.startActivity(activity, discoverBean);
                        BaiduMobEventUtils.eventA32(activity, shopBean.getWareUid(), shopBean.getShopuid());
                    } else {
                        // The preview URLs skip index 0 when the item has a video, because that
                        // entry is the cover. With a cover and photos p1..p3, tapping position 2
                        // yields [p1,p2,p3], and the preview opens at index 1, which is p2.
                        List urls = new ArrayList();
                        for (int i = 0; i < shopBean.getWarephotoArrayList().size(); i++) {
                            if (i == 0) {
                                if (shopBean.getIsvideo() != 1)
                                    urls.add("https://www.shop-app.example:8442/" + shopBean.getWarephotoArrayList().get(i) + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(shopBean.getWarephotoArrayList().get(i)), 850, 850));
                            } else
                                urls.add("https://www.shop-app.example:8442/" + shopBean.getWarephotoArrayList().get(i) + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(shopBean.getWarephotoArrayList().get(i)), 850, 850));
                        }
                        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
                        intent.putExtra("list", (ArrayList) urls);
                        // Shifted down by one for video items to match the list built above, which
                        // lacks the cover.
                        intent.putExtra("position", shopBean.getIsvideo() == 1 ? position - 1 : position);
                        ActivityUtils.startActivity(intent);
                    }
                })
                .start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passes the newly selected index to the holder, which indexes the same list that
                // includes any cover.
                bannerImagerViewHolder.onPageChangeListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Asks the banner to take focus once it is set up.
        banner.requestFocus();

        live_layout.setOnClickListener(v -> ShopUtils.live(activity, shopBean, shopBean.getUid()));
    }

    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
