/*
 * Shows one bargain activity for a product. Each resume fetches the server time and then the
 * bargain details, whose ware replaces shopBean and drives the product header, shop info, progress
 * bar, state-dependent buttons and a countdown to the out time. The same load requests the first
 * page of helpers. They are kept in allFriendData and shown in friendData either collapsed to
 * three rows or expanded, with a footer row whose nickname, MORE or REFRESH, decides what a tap
 * does. Afterwards the shop's products load into a recommend grid. pageNum is shared by the reload
 * and the paging, so getCutdetails resets it before helper pages are requested.
 */
package com.net.jiubao.home.ui.activity;

import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.home.adapter.BargainFriendAdapter;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.BargainDetailsBean;
import com.net.jiubao.home.bean.BargainFriendListBean;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.StoreCommodityBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BargainDetailsActivity extends BaseActionBarActivity {
    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.grade_level)
    ImageView grade_level;
    @BindView(R.id.grade_name)
    TextView grade_name;
    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.complete_layout)
    LinearLayout complete_layout;
    @BindView(R.id.buy_price)
    TextView buy_price;
    @BindView(R.id.buy)
    LinearLayout buy;
    @BindView(R.id.opt)
    TextView opt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recommend_layout)
    RelativeLayout recommend_layout;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommend_recycler;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.complete_title)
    TextView complete_title;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.buy_title)
    TextView buy_title;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.user_head)
    CircleImageView user_head;
    @BindView(R.id.over_price)
    TextView over_price;
    @BindView(R.id.complete_price)
    TextView complete_price;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.qiye)
    LinearLayout qiye;

    /**
     * Nickname values of the footer row; the click handler compares a tapped row's nickname with
     * MORE to choose between expanding and collapsing.
     */
    public final static String MORE = "查看更多";
    public final static String REFRESH = "收起";
    /**
     * Replaced by the server's ware on each successful details load; the cut id used for every
     * request and the states checked in updateDate come from it.
     */
    ShopBean shopBean;
    /**
     * Server time captured just before the details request; startCountDownTimer subtracts it from
     * the out time.
     */
    public long getTime;
    BargainFriendAdapter friendAdapter;
    ShopAdapter recommendAdapter;
    /**
     * Rows actually handed to friendAdapter: a slice or all of allFriendData, plus at most one
     * footer row.
     */
    List<BargainDetailsBean.CutlistBean> friendData;
    List<ShopBean> recommendList;
    /**
     * Every helper fetched so far, across pages, for the current cut.
     */
    List<BargainDetailsBean.CutlistBean> allFriendData;
    String cutId = "";
    /**
     * Next helper page to request; 1 means the next response starts a fresh list.
     */
    private int pageNum = 1;
    public CountDownTimer countDownTimer;
    /**
     * Countdown tick length in milliseconds, as passed to CountDownTimer.
     */
    public static long INTERVAL = 1000;
    /**
     * Launch type from the intent; 1 opens the bargain dialog on start.
     */
    private int intoType = 0;

    @Override
    public void initViews() {
        setToolbarTitleTv("砍价免费拿");
        // The menu item relabelled here is the one callbackOnMenuAction handles.
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("活动规则");
        // shopBean must arrive in the intent under "bean" and be non-null, because its cut id
        // feeds the first details request in onResume and the dialog below reads its cut price.
        shopBean = (ShopBean) getIntent().getSerializableExtra("bean");
        intoType = getIntent().getIntExtra("type", 0);
        loading.showContent();
        refreshLayout.setEnableLoadMore(false);
        // initReycler switches loading to its loading view right after showContent, so content
        // appears only once the details arrive.
        initReycler();
        if (intoType == 1) {
            MainUtils.showBargainDailog(this, shopBean, shopBean.getCutPrice());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads everything each time the screen returns to the foreground, e.g. after sharing or
        // ordering, so the state shown matches the server.
        getCutdetails();
    }

    public void initReycler() {
        friendData = new ArrayList<>();
        allFriendData = new ArrayList<>();
        loading.showLoading();
        friendAdapter = new BargainFriendAdapter(friendData);
        // canScrollVertically returns false for every layout pass, so the helper list never
        // scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(friendAdapter);
        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // With fewer than 16 helpers cached, everything cached is shown from memory.
                // friendMore(0) then always labels the footer REFRESH, because pageNum is at least
                // 1. Otherwise the next page is requested.
                if (MORE.equals(friendData.get(i).getHelpCutNickname())) {
                    if (allFriendData != null && allFriendData.size() < 16) {
                        // 查看更多，更新全部列表至页面
                        friendMore(0);
                    } else {
                        getHelpcutList(false);
                    }
                } else {
                    // 收起，取前三条刷新
                    pageNum = 1;
                    friendRefresh();
                }
            }
        });
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Pull-to-refresh reruns the whole details load; its callbacks call finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCutdetails();
            }
        });

        recommendList = new ArrayList<>();
        recommendAdapter = new ShopAdapter(recommendList);
        recommend_recycler.setAdapter(recommendAdapter);

        RecyclerViewUtils.shopRecyclerFullStaggeredGridLayout(this, recommend_recycler, false);

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the detail screen of the tapped recommended product by its uid.
                ShopUtils.shopDetails(baseActivity, recommendList.get(i).getUid());
            }
        });
    }

    private void getCutdetails() {
        // Resetting pageNum makes the helper request inside the callback load page 1 and clear
        // both helper lists.
        pageNum = 1;
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object time) {
                // The listener hands back an Object; the cast expects a boxed long.
                getTime = (long) time;
                ApiHelper.getApi()
                        .cutdetails(shopBean.getCutId())
                        .map(new JsonResultFilter<BargainDetailsBean>())
                        .compose(Transformer.switchSchedulers())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonObserver<BargainDetailsBean>() {
                            @Override
                            protected void onSuccess(BargainDetailsBean bean) {
                                loading.showContent();
                                refreshLayout.finishRefresh();
                                try {
                                    // The ware replaces shopBean first, so the helper request,
                                    // header and state panel all use the server's cut id and
                                    // state.
                                    shopBean = bean.getWare();
                                    // first = true shows the first page collapsed to three rows.
                                    getHelpcutList(true);
                                    displayData(bean);
                                    // If displayData or updateDate throws, the remaining steps are
                                    // skipped, but the finally block still redraws the list and
                                    // loads recommendations.
                                    updateDate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // 刷新数据
                                    friendAdapter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                    // 获取推荐列表
                                    if (bean.getShopInfo() != null) {
                                        getProductList(bean.getShopInfo().getUid());
                                    }
                                }
                            }
                        });
            }
        });
    }

    public void getHelpcutList(boolean first) {
        // Uses pageNum as it stands: getCutdetails and the collapse click set it to 1, and each
        // response advances it.
        ApiHelper.getApi().helpcutlist(pageNum, shopBean.getCutId())
                .map(new JsonResultFilter<BargainFriendListBean>())
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BargainFriendListBean>() {
                    @Override
                    protected void onSuccess(BargainFriendListBean bean) {
                        try {
                            // A first page replaces all cached and shown helpers.
                            if (pageNum == 1) {
                                allFriendData.clear();
                                friendData.clear();
                                // 第一页，清空列表
                                friendAdapter.notifyDataSetChanged();
                            }
                            // pageNum now names the next page to request. friendMore shows MORE
                            // only while it is at most totalPages, e.g. pageNum 2 with totalPages 3
                            // gives MORE.
                            ++pageNum;
                            // An empty page still rebuilds the expanded list with a footer, and
                            // totalPages decides whether that footer reads MORE or REFRESH.
                            if (bean == null || bean.getContent() == null || bean.getContent().size() <= 0) {
                                // 加载完成
                                friendMore(bean.getTotalPages());
                            } else {
                                allFriendData.addAll(bean.getContent());
                                // The first page shows collapsed; later pages show the whole cache
                                // expanded.
                                if (first) {
                                    friendRefresh();
                                } else {
                                    friendMore(bean.getTotalPages());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void friendRefresh() {
        // Shows at most the first three cached helpers; e.g. 5 cached give 3 rows plus a MORE
        // footer, while 3 cached give 3 rows and no footer.
        friendData.clear();
        for (int i = 0; i < allFriendData.size(); i++) {
            if (i < 3) {
                friendData.add(allFriendData.get(i));
            }
        }
        if (allFriendData.size() > 3) {
            // 有查看更多
            BargainDetailsBean.CutlistBean bean = new BargainDetailsBean.CutlistBean();
            bean.setHelpCutNickname(MORE);
            bean.setType(1);
            friendData.add(bean);
        }

        friendAdapter.notifyDataSetChanged();
    }

    private void friendMore(int totalPages) {
        // Shows every cached helper plus a footer; e.g. after page 3 of 3, pageNum is 4, and 4 > 3
        // labels the footer REFRESH.
        friendData.clear();
        for (int i = 0; i < allFriendData.size(); i++) {
            friendData.add(allFriendData.get(i));
        }
        BargainDetailsBean.CutlistBean bean = new BargainDetailsBean.CutlistBean();
        if (pageNum <= totalPages) {
            bean.setHelpCutNickname(MORE);
        } else {
            bean.setHelpCutNickname(REFRESH);
        }
        bean.setType(1);
        friendData.add(bean);
        friendAdapter.notifyDataSetChanged();

    }

    /**
     * 根据商家id获取该店铺下的商品
     */
    final void getProductList(String shopid) {
        // Fetches the server time first; it is handed to the adapter together with the device time
        // of the response.
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object obj) {
                // These locals shadow the helper paging field; only the first 200 products of the
                // shop are requested.
                int pageNum = 1;
                int pageSize = 200;

                ApiHelper.getApi().queryshoppagelist(pageNum, pageSize, shopid, "3")
                        .map(new JsonResultFilter<StoreCommodityBean>())
                        .compose(Transformer.switchSchedulers())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonObserver<StoreCommodityBean>() {
                            @Override
                            protected void onSuccess(StoreCommodityBean bean) {
                                recommendList.clear();

                                // An empty result hides the whole recommend section; in either
                                // case the old list was cleared first.
                                if (bean == null || bean.getPage().getContent() == null || bean.getPage().getContent().size() <= 0) {
                                    recommend_layout.setVisibility(View.GONE);
                                } else {
                                    recommendList.addAll(bean.getPage().getContent());
                                    recommend_layout.setVisibility(View.VISIBLE);
                                }
                                // 店铺商品列表

                                if (recommendAdapter != null) {
                                    // Running item timers are cancelled before new times are set
                                    // and the list is redrawn.
                                    recommendAdapter.cancelAllTimers();
                                }
                                // The adapter receives both the device clock at this moment and
                                // the server time fetched before the request.
                                recommendAdapter.setGetTime(System.currentTimeMillis());
                                recommendAdapter.setCurrentTime((long) obj);
                                recommendAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();

                            }

                            @Override
                            protected void onError(ApiException e) {
                                // On failure the previous recommend list stays, but timers and
                                // times are reset the same way as on success.
                                super.onError(e);
                                if (recommendAdapter != null) {
                                    recommendAdapter.cancelAllTimers();
                                }

                                recommendAdapter.setGetTime(System.currentTimeMillis());
                                recommendAdapter.setCurrentTime((long) obj);
                                recommendAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            }

                        });
            }
        });
    }

    public void displayData(BargainDetailsBean bean) {
        try {
            // The header comes from shopBean. The progress bar's max is the price and its progress
            // the cut price, both parsed as floats; e.g. price "100" and cut price "30" show 30 of
            // 100. Any exception stops the remaining fields.
            GlideUtils.shopCover(baseActivity, shopBean.getMainPictureUrl(), cover);
            title.setText(shopBean.getWaretitle());
            price.setText(""+shopBean.getPrice());
            shop_name.setText("" + shopBean.getShopname());
            seekBar.setMax(Float.parseFloat(shopBean.getPrice()));
            seekBar.setProgress(Float.parseFloat(shopBean.getCutPrice()));
            if (bean != null&&bean.getShopInfo()!=null) {
                GlideUtils.avatar(this, bean.getShopInfo().getPhotoUrl(), user_head);
                // Company state 2 shows the qiye view; any other value hides it.
                if (bean.getShopInfo().getCompanyState() == 2) {
                    qiye.setVisibility(View.VISIBLE);
                } else {
                    qiye.setVisibility(View.GONE);
                }
                grade_name.setText(bean.getShopInfo().getGearName());
                // Gear levels 1 to 3 each pick an icon; any other level leaves the image as it
                // was.
                if (bean.getShopInfo().getGearLevel() == 1) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_one));
                } else if (bean.getShopInfo().getGearLevel() == 2) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_two));
                } else if (bean.getShopInfo().getGearLevel() == 3) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_three));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDate() {
        // Resets every state-dependent view to a baseline first, so a refresh after the state
        // changes keeps nothing from the previous state; states other than 1 to 5 keep this
        // baseline.
        more.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        time_layout.setVisibility(View.VISIBLE);
        complete_title.setVisibility(View.VISIBLE);
        buy.setVisibility(View.GONE);
        opt.setVisibility(View.VISIBLE);
        // State 1 shows the cut and left prices and the share button, shows buy only when
        // bargainType is 1, and starts the countdown.
        if (shopBean.getCutState() == 1) {
            complete_layout.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            complete_title.setVisibility(View.GONE);
            complete_price.setText(""+shopBean.getCutPrice());
            over_price.setText(""+shopBean.getLeftPrice());
            complete.setVisibility(View.GONE);
            if (shopBean.getBargainType() == 1) {
                buy_price.setText(""+shopBean.getCutPrice());
                buy.setVisibility(View.VISIBLE);
            }
            startCountDownTimer();
        } else if (shopBean.getCutState() == 2 || shopBean.getCutState() == 4 || shopBean.getCutState() == 5) {
            complete_layout.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            complete_title.setVisibility(View.VISIBLE);
            if (shopBean.getCutState() == 2 || shopBean.getCutState() == 5) {
                opt.setVisibility(View.GONE);
            }
            if (shopBean.getCutState() == 4) {
                complete_title.setText("砍价已完成，看看其他的吧！");
            } else {
                complete_title.setText("砍价已过期，看看其他的吧！");
            }

            complete.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            // INVISIBLE keeps the countdown's space in the layout, unlike GONE.
            time_layout.setVisibility(View.INVISIBLE);

        } else if (shopBean.getCutState() == 3) {//砍价完成，提交订单
            complete_layout.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            time_layout.setVisibility(View.INVISIBLE);
            // In state 3, bargainType 1 offers buy at the cut price, with a title built from the
            // cut and left prices; other types show the complete view instead.
            if (shopBean.getBargainType() == 1) {
                buy_price.setText(""+shopBean.getCutPrice());
                buy.setVisibility(View.VISIBLE);
                buy_title.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                complete.setVisibility(View.GONE);
                complete_title.setText("已砍" + shopBean.getCutPrice() + "元，需付" + shopBean.getLeftPrice() + "元");

            } else {


                complete_title.setVisibility(View.VISIBLE);
                complete_title.setText("恭喜您砍到0元啦，正在为您审核订单");
                complete.setVisibility(View.VISIBLE);
                more.setVisibility(View.GONE);
            }


        }
    }

    public void startCountDownTimer() {
        // Remaining milliseconds are the out time, parsed with Long.valueOf, minus the server time
        // of the last load; e.g. out time 1,000,000 and getTime 400,000 give 600,000, ticking
        // every INTERVAL.
        long leftTime = Long.valueOf(shopBean.getOutTime()) - getTime;
        // Any previous timer is cancelled, so reloads never leave two timers writing the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (leftTime > 0) {
            countDownTimer = new CountDownTimer(leftTime, INTERVAL) {
                public void onTick(long ms) {
                    // timeParse's result is split on colons and its first three parts fill hour,
                    // minute and second, so it must have at least three parts.
                    String s[] = CountDownUtils.timeParse(ms).split(":");
                    hour.setText(s[0]);
                    minute.setText(s[1]);
                    second.setText(s[2]);
                }

                public void onFinish() {
                    time_layout.setVisibility(View.INVISIBLE);
                }
            }.start();
        } else {
            // Already expired: no timer is started and the countdown is hidden.
            time_layout.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.more, R.id.buy, R.id.store_layout, R.id.share, R.id.shop_details})
    void click(final View view) {
        switch (view.getId()) {
            case R.id.more://查看更多
                // Opens the bargain list screen.
                ActivityUtils.startActivity(BargainActivity.class);
                break;
            case R.id.buy://立即购买
                // Only bargainType 1 can buy. The shared shopBean is changed in place for the
                // order, taking the ware uid as uid and activity type 3, until the next reload
                // replaces it.
                if (shopBean.getBargainType() == 1) {
                    BaiduMobEventUtils.eventA39(baseActivity, shopBean.getShopuid());
                    shopBean.setUnitprice(shopBean.getPrice());
                    shopBean.setUid(shopBean.getWareUid());
                    shopBean.setActivityType(3);
                    OrderUtils.gotoShopOrder(baseActivity, shopBean);
                }

                break;
            case R.id.share://分享好友
                // Share uses the cut id as uid, unlike buy, and sets bargainShareType 1.
                shopBean.setActivityType(3);
                shopBean.setUnitprice(shopBean.getPrice());
                shopBean.setUid(shopBean.getCutId());
                shopBean.setBargainShareType(1);
                ShopUtils.shopShare(this, shopBean);
                break;
            case R.id.shop_details:// 商品详情
                // Product details are opened by the ware uid, not by the uid that buy or share may
                // have overwritten.
                ShopUtils.shopDetails(this, shopBean.getWareUid());
                break;
            case R.id.store_layout:
                // Opens the shop by its shop uid.
                ShopUtils.store(this, shopBean.getShopuid());
                break;

        }
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_title:
                // The rules item opens a fixed web page and consumes the event; other items fall
                // through.
                ComWebUtils.goToComWeb(this, "https://www.bargain.example/mod/static/bargainRule/index.html");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMenuLayoutId() {
        // Menu layout supplied to the base activity for the toolbar.
        return R.menu.toolbar_menu;
    }

    @Override
    protected int setContentViewId() {
        // Content layout supplied to the base activity.
        return R.layout.activity_home_bargain_detals;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, so the timer no longer writes the countdown views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
