/*
 * Shows a product detail page on a two-column staggered RecyclerView. The header views above the
 * list are chosen by the product's pay state and activity type, and similar products fill the list
 * below them. Loading is a chain driven through the Handler. The server-time callback sends
 * message 1, which queries the details. A successful details query sends message 2, which loads
 * the similar list. Success of that list queues messages 3 and 4 after 150 ms, which measure the
 * section offsets and hide the loading dialog. The scroll listener compares the scroll position
 * with those offsets to pick the sticky tab, and tabClick scrolls back to them.
 */
package com.net.jiubao.shop.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.ShopTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.view.StaggeredDividerItemDecoration;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.view.AddHeaderViewUtils;
import com.net.jiubao.shop.ui.view.ShopAuctionLimitedTimeView;
import com.net.jiubao.shop.ui.view.ShopLimitedTimeView;
import com.net.jiubao.shop.ui.view.ShopMemuView;
import com.net.jiubao.shop.ui.view.ShopNotExistView;
import com.net.jiubao.shop.ui.view.ShopRecommentListHeaderView;
import com.net.jiubao.shop.ui.view.ShopTabView;
import com.net.jiubao.shop.ui.view.ShopToolbarView;
import com.net.jiubao.shop.ui.view.StickyTabView;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopDatailsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class ShopDetailsActivity extends BaseActivity implements BaseListener.Click, ShopDatailsListener.TabClick {

    /**
     * Inflated root layout, shared with ButterKnife and with the toolbar, menu and sticky tab
     * views so they find their children inside it.
     */
    View view;
    @BindView(R.id.recycler)
    ScrollListenerRecyclerView recycler;

    ShopAdapter adapter;

    List<ShopBean> data;
    /**
     * Header views whose summed heights give the scroll offset of each section. The later lists
     * are copied from the earlier ones in addTabAndStoreAndList, so each one holds everything
     * counted before its own section.
     */
    List<View> tabDyList,detailsTabDyList,commentTabDyList,protectionTabDyList;
    /**
     * Product from the most recent successful details query; the scroll listener and addHeaderView
     * both read it.
     */
    ShopBean shopBean;
    ShopTabView tabView;
    StickyTabView stickyTabView;
    ShopToolbarView shopToolbarView;
    ShopMemuView shopMemuView;
    ShopLimitedTimeView limitedTimeView;
    ShopAuctionLimitedTimeView auctionLimitedTimeView;
    ShopRecommentListHeaderView recommentListHeaderView;
    /**
     * Half the action bar height, set in initViews and added to every offset in calculatedHeight.
     * It is static, so it is shared by all instances.
     */
    public static int ACTIONBAR_HIGHT=0;

    /**
     * Time from CountDownUtils.getServiceTimeDatetime, passed to the countdown header views, the
     * menu view and the adapter.
     */
    long serviceTime;
    /**
     * Request parameters read from the intent extras "id", "type" and "name". resaleUserId can be
     * filled from the details response when the intent gave none.
     */
    String queryParam,type,resaleUserId="";
    String shopUid;
    /**
     * Passed to the StickyTabView constructor; nothing in this class changes it from 0.
     */
    int pos=0;
    /**
     * TOOLBAR_AND_TABVIEW_HIGHT is in dp and is converted and subtracted from each offset.
     * TOTAL_HIGHT is the scroll distance up to which setBgAlphaToolbar receives true.
     */
    public static final int TOOLBAR_AND_TABVIEW_HIGHT=140,TOTAL_HIGHT=300;
    private int totalDy=0;
    /**
     * Scroll offsets in px where each section starts. A value of 0 means not yet computed, and
     * calculatedHeight only fills offsets that are still 0.
     */
    private double tabDy=0,detailsTabDy=0,commentDy=0,protectionDy=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate runs; initViews configures mImmersionBar itself.
        standardImmersionBar=false;
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_shop_details, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Registration lets onEventMainThread receive payment results; onDestroy unregisters it.
        EventBusUtils.register(this);
        initViews();
    }

    @Override
    public void initViews() {
        mImmersionBar=ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true,0.2f);
        mImmersionBar.init();

        shopUid=getIntent().getStringExtra("wareId");
        resaleUserId=getIntent().getStringExtra("name");
        queryParam=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        // Built before the recycler listener is attached, because that listener calls it on every
        // scroll.
        stickyTabView=new StickyTabView(this,view,pos,this);
        tabDyList=new ArrayList<>();
        detailsTabDyList=new ArrayList<>();
        commentTabDyList=new ArrayList<>();
        protectionTabDyList=new ArrayList<>();
        // Example: an action bar of 112 px gives 56.
        ACTIONBAR_HIGHT= BarUtils.getActionBarHeight()/2;
        initReycler();
        // Starts the load chain: server time, then details, then the similar list.
        refresh();
    }

    public void initReycler(){
        data=new ArrayList<>();
        adapter=new ShopAdapter(data);
        shopRecyclerStaggeredGridLayout();
        recycler.setAdapter(adapter);
    }

    /**
     * 瀑布流
     */
    public void shopRecyclerStaggeredGridLayout() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops items moving between the two columns when gaps appear.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(null);
        recycler.addItemDecoration(new StaggeredDividerItemDecoration(baseActivity, 8, true));
        // Stores the scroll position in totalDy, which tabClick also falls back to. For pay state
        // 2 the not-exist layout is showing, so tab 0 is pinned and the toolbar alpha is left
        // alone.
        recycler.setRecyclerScrollListener(scrollY -> {
            totalDy = scrollY;
            if (shopBean.getPaystate()==2){
                stickyTabView.scrollSeleteTab(0,false);
                return;
            }
            if (ObjectUtils.isNotEmpty(shopToolbarView)) shopToolbarView.setBgAlphaToolbar(totalDy<=TOTAL_HIGHT);

            // Tab selection only runs for non-auction types. Example with tabDy 800, detailsTabDy
            // 2000 and commentDy 3500: a scroll of 500 selects tab 0 with false, 1200 selects tab
            // 0, and 2500 selects tab 1. Before measuring, all offsets are 0, so the first branch
            // or the last branch applies.
            if (shopBean.getActivityType()!=ShopTypeEnum.SHOP_AUCTION.value()){
                if (totalDy<tabDy||(totalDy==0&&tabDy==0)){
                    stickyTabView.scrollSeleteTab(0,false);
                }else if (totalDy>=tabDy&&totalDy<detailsTabDy){
                    stickyTabView.scrollSeleteTab(0);
                }else if(totalDy>=detailsTabDy&&totalDy<commentDy){
                    stickyTabView.scrollSeleteTab(1);
                }else if(totalDy>=commentDy&&totalDy<protectionDy){
                    stickyTabView.scrollSeleteTab(2);
                }else if(totalDy>=protectionDy){
                    stickyTabView.scrollSeleteTab(3);
                }
            }
        });
    }

    /**
     * Runs from message 3, 150 ms after the similar list loads, so the header views have been laid
     * out and getHeight is non-zero. Example for one offset: views of 600, 300 and 100 px sum to
     * 1000. At density 3, dp2px(140) is 420, and adding a 56 px half action bar gives 636.
     */
    public void calculatedHeight(){
        //计算tabView的高度
        if (ListUtils.isNotEmpty(tabDyList)&&tabDy==0){
            for (int i = 0; i < tabDyList.size(); i++) {
                tabDy+=tabDyList.get(i).getHeight();
            }
            tabDy-= ConvertUtils.dp2px(TOOLBAR_AND_TABVIEW_HIGHT);
            tabDy+=ACTIONBAR_HIGHT;
        }
        //计算商品详情的高度
        if (ListUtils.isNotEmpty(detailsTabDyList)&&detailsTabDy==0){
            for (int i = 0; i < detailsTabDyList.size(); i++) {
                detailsTabDy+=detailsTabDyList.get(i).getHeight();
            }
            detailsTabDy-= ConvertUtils.dp2px(TOOLBAR_AND_TABVIEW_HIGHT);
            detailsTabDy+=ACTIONBAR_HIGHT;
        }
        //计算评论的高度
        if (ListUtils.isNotEmpty(commentTabDyList)&&commentDy==0){
            for (int i = 0; i < commentTabDyList.size(); i++) {
                commentDy+=commentTabDyList.get(i).getHeight();
            }
            commentDy-= ConvertUtils.dp2px(TOOLBAR_AND_TABVIEW_HIGHT);
            commentDy+=ACTIONBAR_HIGHT;
        }
        //计算保障信息的高度
        if (ListUtils.isNotEmpty(protectionTabDyList)&&protectionDy==0){
            for (int i = 0; i < protectionTabDyList.size(); i++) {
                protectionDy+=protectionTabDyList.get(i).getHeight();
            }
            protectionDy-= ConvertUtils.dp2px(TOOLBAR_AND_TABVIEW_HIGHT);
            protectionDy+=ACTIONBAR_HIGHT;
        }
    }

    /**
     * Rebuilds the whole header stack on every successful details query. The lists and offsets are
     * reset first so that heights from an earlier build are not counted again.
     */
    public void addHeaderView(){
        adapter.removeAllHeaderView();
        tabDyList.clear();
        detailsTabDyList.clear();
        commentTabDyList.clear();
        protectionTabDyList.clear();
        tabDy=0;
        detailsTabDy=0;
        commentDy=0;
        protectionDy=0;
        // For pay state 2 the height lists stay empty, so every offset stays 0.
        if (shopBean.getPaystate()==2){
            //商品不存在
            adapter.addHeaderView(new ShopNotExistView(this,shopBean).getView());
            recommentListHeaderView=AddHeaderViewUtils.addShopRecommentListHeaderView(this,adapter);
        }else{
            //轮播图
            AddHeaderViewUtils.addShopBannerView(this,shopBean,adapter,tabDyList);
            // Activity types 0 to 4 each get their own layout; any other value gets only the
            // banner.
            switch (shopBean.getActivityType()){
                case 0:
                    //正常商品
                    AddHeaderViewUtils.addPriceAndTitleAndInsure(this,shopBean,adapter,tabDyList);
                    addTabAndStoreAndList();
                    break;
                case 1:
                case 2:
                    //秒杀/新人
                    if (shopBean.getActivityType()==1){
                        //秒杀
                        limitedTimeView=AddHeaderViewUtils.addShopLimitedTimeView(this,shopBean,adapter,tabDyList,this);
                    }else{
                        //新人
                        AddHeaderViewUtils.addShopNewUserView(this,shopBean,adapter,tabDyList);
                    }
                    AddHeaderViewUtils.addTitleAndInsure(this,shopBean,adapter,tabDyList);
                    AddHeaderViewUtils.addShopStoreView(this,shopBean,adapter,tabDyList);
                    addTabAndStoreAndList();
                    break;
                case 3:
                    AddHeaderViewUtils.addPriceAndTitleAndInsure(this,shopBean,adapter,tabDyList);
                    AddHeaderViewUtils.addShopStoreView(this,shopBean,adapter,tabDyList);
                    addTabAndStoreAndList();
                    break;
                // The auction layout has no tab view or comment section. Its auction header and
                // auction views are not added to any height list, and commentDy stays 0.
                case 4:
                    //竞拍标头
                    auctionLimitedTimeView=AddHeaderViewUtils.addShopAuctionLimitedTimeView(this,shopBean,adapter,serviceTime,this);
                    AddHeaderViewUtils.addShopTitleView(this,shopBean,adapter,tabDyList);
                    AddHeaderViewUtils.addShopAuctionView(this,shopBean,adapter,serviceTime,this);
                    AddHeaderViewUtils.addShopStoreView(this,shopBean,adapter,tabDyList);
                    AddHeaderViewUtils.addShopListHeaderView(this,adapter);
                    AddHeaderViewUtils.addShopDetailsListView(this,shopBean,adapter,detailsTabDyList);
                    AddHeaderViewUtils.addShopProtectionListView(this,shopBean,adapter,protectionTabDyList);
                    recommentListHeaderView=AddHeaderViewUtils.addShopRecommentListHeaderView(this,adapter);
                    break;
            }
        }
    }

    /**
     * Order matters here. Each list is copied from the previous one just before its section's view
     * is added, so each offset sums all the counted heights above that section.
     */
    public void addTabAndStoreAndList(){
        tabView=AddHeaderViewUtils.addShopTabView(this,adapter,tabDyList,this);

        detailsTabDyList.addAll(tabDyList);
        AddHeaderViewUtils.addShopDetailsListView(this,shopBean,adapter,detailsTabDyList);

        commentTabDyList.addAll(detailsTabDyList);
        AddHeaderViewUtils.addShopCommentListView(this,shopBean,adapter,commentTabDyList);

        protectionTabDyList.addAll(commentTabDyList);
        AddHeaderViewUtils.addShopProtectionListView(this,shopBean,adapter,protectionTabDyList);
        recommentListHeaderView=AddHeaderViewUtils.addShopRecommentListHeaderView(this,adapter);
    }

    /**
     * The server-time callback only posts message 1; it does not query directly, so the handler
     * can drop the step once the activity is destroyed. A thrown exception is only printed, and
     * the loading view stays up.
     */
    protected void refresh() {
        try{
            if (!GlideUtils.isDestroy(this)) loadingDialog.showLoadingView();
            CountDownUtils.getServiceTimeDatetime(o -> {
                serviceTime=(Long)o;
                handler.obtainMessage(1).sendToTarget();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Both back buttons finish the activity.
     */
    @OnClick({R.id.roundBackBtn,R.id.toolbarBack})
    void click(View v) {
        switch (v.getId()){
            case R.id.roundBackBtn:
            case R.id.toolbarBack:
                ActivityUtils.finishActivity(baseActivity);
                break;
        }
    }

    /**
     * Each message first checks that the activity is not destroyed. Returning false leaves the
     * message to the Handler's default handling.
     */
    Handler handler = new Handler(msg -> {
        if (GlideUtils.isDestroy(ShopDetailsActivity.this)) return false;
        switch (msg.what) {
            case 1:
                queryWareDetails();
                break;
            case 2:
                getWarelist();
                break;
            case 3:
                calculatedHeight();
                break;
            case 4:
                loadingDialog.hideLoadingView();
                break;
        }

        return false;
    });


    /**
     * 获取商品详情和商品同类接口
     */
    public void queryWareDetails() {
        // Sends the four intent parameters, with resaleUserId possibly updated by an earlier
        // response.
        ApiHelper.getApi().queryWareDetails(shopUid,queryParam,type,resaleUserId)

                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ShopBean>() {
                    @Override
                    protected void onSuccess(ShopBean bean) {
                        shopBean = bean;

                        // The toolbar and menu views are created on the first success and only
                        // given the new bean on later refreshes.
                        if (ObjectUtils.isEmpty(shopToolbarView)){
                            shopToolbarView=new ShopToolbarView(ShopDetailsActivity.this,view,shopBean);
                        }else{
                            shopToolbarView.setShopBean(shopBean);
                        }

                        if (ObjectUtils.isEmpty(shopMemuView)){
                            shopMemuView=new ShopMemuView(ShopDetailsActivity.this,view,shopBean,serviceTime,ShopDetailsActivity.this);
                        }else{
                            shopMemuView.setShopBean(shopBean);
                        }

                        // The resale seller id is adopted only when both resale fields are present
                        // and no id came from the intent; getWarelist then sends it.
                        if (ObjectUtils.isNotEmpty(shopBean.getResaleSellerId())&&ObjectUtils.isNotEmpty(shopBean.getResaleShopUid())&&ObjectUtils.isEmpty(resaleUserId)){
                            resaleUserId=shopBean.getResaleSellerId();
                        }

                        //商品信息的头部布局
                        addHeaderView();
                        // The similar list is requested only after the headers are rebuilt,
                        // because its success handler may hide recommentListHeaderView.
                        handler.obtainMessage(2).sendToTarget();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure, message 2 is never sent, so the similar list and the offset
                        // measurement are skipped.
                        super.onError(e);
                        loadingDialog.hideLoadingView();
                    }
                });
    }

    /**
     * 商品同类接口
     */
    public void getWarelist(){
        ApiHelper.getApi().getsimiwarelist(shopUid,resaleUserId)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<ShopBean>>() {
                    @Override
                    protected void onSuccess(List<ShopBean> data2) {
                        // data is the same list the adapter was built with, so clearing and
                        // refilling it changes the adapter's contents in place.
                        data.clear();
                        data.addAll(data2);
                        if (ListUtils.isEmpty(data)) recommentListHeaderView.getView().setVisibility(View.GONE);
                        // Running timers are cancelled before the adapter gets the local fetch
                        // time and the server time.
                        if (adapter!=null) adapter.cancelAllTimers();
                        adapter.setGetTime(System.currentTimeMillis());
                        adapter.setCurrentTime(serviceTime);
                        adapter.notifyDataSetChanged();
                        // The 150 ms delay lets the new layout finish before heights are read; the
                        // loading view is hidden at the same moment.
                        handler.sendEmptyMessageDelayed(3,150);
                        handler.sendEmptyMessageDelayed(4,150);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The list is left unchanged, but timers are still reset and loading is
                        // hidden.
                        if (adapter!=null) adapter.cancelAllTimers();
                        adapter.setGetTime(System.currentTimeMillis());
                        adapter.setCurrentTime(serviceTime);
                        loadingDialog.hideLoadingView();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Stops the countdowns held by the header and menu views. It also removes pending handler
        // messages so that no step of the load chain runs after destroy.
        super.onDestroy();
        if (ObjectUtils.isNotEmpty(limitedTimeView)) limitedTimeView.cancelCountDownTimer();
        if (ObjectUtils.isNotEmpty(shopMemuView)) shopMemuView.cancelCountDownTimer();
        if (ObjectUtils.isNotEmpty(auctionLimitedTimeView)) auctionLimitedTimeView.cancelCountDownTimer();
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onClick(Object messageObject) {
        // Both codes rerun the whole chain from server time onward.
        switch ((int) messageObject){
            //重新加载数据
            case 0:
                refresh();
                break;
            case 1:
                refresh();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        // For WX_PAY, an int parameter of 0 means success and any other value means failure.
        switch (baseEventbusParams.getTag()) {
            case WX_PAY:
                if (baseEventbusParams.getIntParam() == 0) {
                    MyToast.success("支付成功");
                } else {
                    MyToast.error("支付失败");
                }
                break;
        }
    }

    /**
     * Maps a tab to its measured offset; an unknown position keeps the current scroll. The cast
     * truncates, so 636.7 becomes 636.
     */
    @Override
    public void tabClick(int pos) {
        int y=totalDy;
        switch (pos){
            case 0:
                y=(int)tabDy;
                break;
            case 1:
                y=(int)detailsTabDy;
                break;
            case 2:
                y=(int)commentDy;
                break;
            case 3:
                y=(int)protectionDy;
                break;
        }

        recycler.scrollTo(0,y);
    }
}
