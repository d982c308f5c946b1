/*
 * Builds the header sections of a product details screen and attaches them to a ShopAdapter. Each
 * add method constructs one section object, usually from the activity and the product. It
 * registers the section's root view with the adapter through addHeaderView and returns the object
 * so the caller can keep updating it, for example cancelling a countdown. Headers are registered
 * in the order the methods are called, and the two composite methods fix one such order. Most
 * methods also append the same root view to the caller's views list. The auction, limited-time
 * auction, list header and recommend list header methods do not append to it, so those sections
 * never appear in that list.
 */
package com.net.jiubao.shop.ui.view;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopDatailsListener;

import java.util.List;

/**
 * Header 视图帮助类
 */
public class AddHeaderViewUtils {
    /**
     * 添加商品title、保险
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     */
    public static void addTitleAndInsure(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        //商品title、保险
        addShopTitleView(activity, shopBean, productAdapter, views);
        // The title is registered before the insure section, and both come after whatever the
        // caller has already added.
        addShopInsureView(activity, productAdapter, views);
    }

    /**
     * 添加商品拍卖价格、title、保险
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     */
    public static void addPriceAndTitleAndInsure(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        //商品价格
        addShopPriceView(activity, shopBean, productAdapter, views);
        //商品title、保险
        addTitleAndInsure(activity, shopBean, productAdapter, views);

    }

    /**
     * 拍品轮播banner
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopBannerView addShopBannerView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        // A banner is built only when the product exists and has a non-empty photo list. Otherwise
        // nothing is added to the adapter or to views, and null is returned, so callers must check
        // the result before using it.
        ShopBannerView shopBannerView = null;
        //展示banner图
        if (ObjectUtils.isNotEmpty(shopBean) && ObjectUtils.isNotEmpty(shopBean.getWarephotoArrayList()) && shopBean.getWarephotoArrayList().size() > 0) {
            // The section is created first because the same root view it creates goes to both the
            // adapter and the views list.
            shopBannerView = new ShopBannerView(activity, shopBean);
            productAdapter.addHeaderView(shopBannerView.getView());
            views.add(shopBannerView.getView());
        }
        return shopBannerView;
    }

    /**
     * 新人特殊
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopNewUserView addShopNewUserView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        // Unlike the banner, this section is always built, with no check on the product.
        ShopNewUserView shopLimitedTimeView = new ShopNewUserView(activity, shopBean);
        productAdapter.addHeaderView(shopLimitedTimeView.getView());
        views.add(shopLimitedTimeView.getView());
        return shopLimitedTimeView;
    }

    /**
     * 限时秒杀
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @param click
     * @return
     */
    public static ShopLimitedTimeView addShopLimitedTimeView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views, BaseListener.Click click) {
        // The click callback is passed into the section, so the section decides when it fires.
        ShopLimitedTimeView shopLimitedTimeView = new ShopLimitedTimeView(activity, shopBean, click);
        productAdapter.addHeaderView(shopLimitedTimeView.getView());
        views.add(shopLimitedTimeView.getView());
        return shopLimitedTimeView;
    }

    /**
     * 商品拍卖价格
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopPriceView addShopPriceView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        // The price section is always built. addPriceAndTitleAndInsure calls this first, so the
        // price sits above the title and the insure section.
        ShopPriceView shopPriceView = new ShopPriceView(activity, shopBean);
        productAdapter.addHeaderView(shopPriceView.getView());
        views.add(shopPriceView.getView());
        return shopPriceView;
    }

    /**
     * 限时抢购view
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param serviceTime
     * @param click
     * @return
     */
    public static ShopAuctionLimitedTimeView addShopAuctionLimitedTimeView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, long serviceTime, BaseListener.Click click) {
        // serviceTime is the reference point that the section's countdown is measured from. This
        // view is registered with the adapter but not added to any views list.
        ShopAuctionLimitedTimeView shopLimitedTimeView = new ShopAuctionLimitedTimeView(activity, shopBean, serviceTime, click);
        productAdapter.addHeaderView(shopLimitedTimeView.getView());
        return shopLimitedTimeView;
    }


    /**
     * 添加商品title
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     */
    public static ShopTitleView addShopTitleView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        ShopTitleView shopTitleView = new ShopTitleView(activity, shopBean);
        productAdapter.addHeaderView(shopTitleView.getView());
        views.add(shopTitleView.getView());
        return shopTitleView;
    }

    /**
     * 添加保险
     *
     * @param activity
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopInsureView addShopInsureView(ShopDetailsActivity activity, ShopAdapter productAdapter, List<View> views) {
        // The insure section takes only the activity, so it shows the same content for every
        // product.
        ShopInsureView shopInsureView = new ShopInsureView(activity);
        productAdapter.addHeaderView(shopInsureView.getView());
        views.add(shopInsureView.getView());
        return shopInsureView;
    }

    /**
     * 添加店铺显示View
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopStoreView addShopStoreView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        ShopStoreView shopStoreView = new ShopStoreView(activity, shopBean);
        productAdapter.addHeaderView(shopStoreView.getView());
        views.add(shopStoreView.getView());
        return shopStoreView;
    }

    /**
     * 添加选项卡View
     *
     * @param activity
     * @param productAdapter
     * @param views
     * @param click
     * @return
     */
    public static ShopTabView addShopTabView(ShopDetailsActivity activity, ShopAdapter productAdapter, List<View> views, ShopDatailsListener.TabClick click) {
        // The tab section needs no product, and it reports tab selections through the TabClick
        // callback given here.
        ShopTabView shopTabView = new ShopTabView(activity, click);
        productAdapter.addHeaderView(shopTabView.getView());
        views.add(shopTabView.getView());
        return shopTabView;
    }

    /**
     * 添加列表标题
     *
     * @param activity
     * @param productAdapter
     * @return
     */
    public static ShopListHeaderView addShopListHeaderView(ShopDetailsActivity activity, ShopAdapter productAdapter) {
        // The list title is registered as a header only and is not tracked in a views list.
        ShopListHeaderView _listHeaderView = new ShopListHeaderView(activity);
        productAdapter.addHeaderView(_listHeaderView.getView());
        return _listHeaderView;
    }

    /**
     * 添加拍卖view
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param serviceTime
     * @param click
     * @return
     */
    public static ShopAuctionView addShopAuctionView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, long serviceTime, BaseListener.Click click) {
        // As with the limited-time auction, serviceTime is passed on for countdowns, and the view
        // is registered with the adapter only.
        ShopAuctionView shopAuctionView = new ShopAuctionView(activity, shopBean, serviceTime, click);
        productAdapter.addHeaderView(shopAuctionView.getView());
        return shopAuctionView;
    }


    /**
     * 详情列表下拉数据显示
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     * @return
     */
    public static ShopDetailsListView addShopDetailsListView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        ShopDetailsListView shopListView = new ShopDetailsListView(activity, shopBean);
        productAdapter.addHeaderView(shopListView.getView());
        views.add(shopListView.getView());
        return shopListView;
    }

    /**
     * 拍品评论列表
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     */
    public static ShopCommentListView addShopCommentListView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        ShopCommentListView shopCommentListView = new ShopCommentListView(activity, shopBean);
        productAdapter.addHeaderView(shopCommentListView.getView());
        views.add(shopCommentListView.getView());
        return shopCommentListView;
    }

    /**
     * 添加宝贝保障界面
     *
     * @param activity
     * @param shopBean
     * @param productAdapter
     * @param views
     */
    public static ShopProtectionListView addShopProtectionListView(ShopDetailsActivity activity, ShopBean shopBean, ShopAdapter productAdapter, List<View> views) {
        ShopProtectionListView shopProtectionListView = new ShopProtectionListView(activity, shopBean);
        productAdapter.addHeaderView(shopProtectionListView.getView());
        views.add(shopProtectionListView.getView());
        return shopProtectionListView;
    }

    /**
     * 推荐分类标题
     *
     * @param activity
     * @param productAdapter
     * @return
     */
    public static ShopRecommentListHeaderView addShopRecommentListHeaderView(ShopDetailsActivity activity, ShopAdapter productAdapter) {
        // The recommend list title is added as a header only and is not tracked in a views list.
        ShopRecommentListHeaderView shopListHeaderView = new ShopRecommentListHeaderView(activity);
        productAdapter.addHeaderView(shopListHeaderView.getView());
        return shopListHeaderView;
    }
}
