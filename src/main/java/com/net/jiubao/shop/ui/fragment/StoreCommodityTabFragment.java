/*
 * Shows one shop's goods in a two-column staggered grid with three tabs (all, auction, bargain)
 * that share one adapter. initView reads the shop id and start tab, then initReycler builds the
 * adapter over the shared list `data` and starts one page-1 refresh per type. Each request first
 * fetches a server time through CountDownUtils and only then queries 16 items, storing them in
 * that type's own list and page counter. MyNotifyDataSetChanged copies the selected tab's list
 * into `data`, switches between content, empty and error views, and hands the server time to the
 * adapter. Scrolling to the end loads the next page for the selected tab, while tab clicks only
 * redraw from the stored lists.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.view.StickyNavStaggeredItemDecoration;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.StoreCommodityBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreCommodityTabFragment extends BaseFragment {


    public static final String TAG = "StoreCommodityTabFragment";

    //获取竞拍与寄售数据参数
    public static final int TYPE_ALL = -1;
    /**
     * Each type code is sent to the server as a string, for example "-1" for all goods; typeOfTab
     * maps tab 0, 1, 2 to -1, 4, 3.
     */
    public static final int TYPE_BARGAIN = 3;
    public static final int TYPE_AUCTION = 4;



    @BindView(R.id.tag_all)
    RTextView tag_all;
    @BindView(R.id.tag_auction)
    RTextView tag_auction;

    @BindView(R.id.tag_bargain)
    RTextView tag_bargain;

    public ILoadingView loadingDialog;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;

    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Displays only `data`, never the per-type lists directly.
     */
    ShopAdapter adapter;


    /**
     * Selected tab: 0 all, 1 auction, 2 bargain; it picks which list a redraw shows and which type
     * load-more requests.
     */
    int tabIndex = 0;
    /**
     * Next page to request for each type: a successful refresh sets it to 2 and each appended
     * load-more page adds 1.
     */
    public int allPageNum = 1;
    public int auctionPageNum = 1;
    public int bargainPageNum = 1;

    //店铺全部商品
    List<ShopBean> allData;

    //店铺竞拍商品
    List<ShopBean> auctionData;
    //店铺寄售商品
    List<ShopBean> bargainData;

    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned; positions in the click handler index into it.
     */
    List<ShopBean> data;
    String shopUid;



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments come from newInstance.
     */
    public StoreCommodityTabFragment() {
    }


    /**
     * Arguments survive recreation; initView reads "shopUid" and "position" back, and index 0 to 2
     * chooses the first tab.
     */
    public static StoreCommodityTabFragment newInstance(String shopUid,int index) {
        Bundle args = new Bundle();
        args.putString("shopUid", shopUid);
        args.putInt("position", index);
        StoreCommodityTabFragment fragment = new StoreCommodityTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_store_commodity_tab;
    }

    @Override
    protected void initView(View view) {

        // Without arguments shopUid stays null and tabIndex 0, so getRefreshData sends nothing and
        // the loading view stays up.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopUid = bundle.getString("shopUid");
            tabIndex = bundle.getInt("position",0);
        }

        initKProgressHUD();
        // Must run after the arguments are read, because it selects the tab and starts the
        // requests.
        initReycler();

    }

    public void initReycler() {
        //店铺全部商品
        allData = new ArrayList<>();

        //店铺竞拍商品
        auctionData = new ArrayList<>();
        //店铺寄售商品
        bargainData = new ArrayList<>();

        data = new ArrayList<>();

        adapter = new ShopAdapter(data, true);
        recycler.setAdapter(adapter);

        recyclerFullStaggeredGridLayout();


        // Stays until the first reply for the selected tab triggers a redraw.
        loading.showLoading();
        // Retry reloads only the type of the currently selected tab.
        loading.setRetryListener(v -> getRefreshData(typeOfTab(tabIndex)));

        // Item and button taps open the detail page; for resale goods (getResale() == 1) the
        // reseller id is passed, otherwise an empty string.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter,View view,int position)->{
            int id = view.getId();
            if (id == R.id.barginBtn || id == R.id.item) {
                String resaleUser = "";
                if (data.get(position).getResale() == 1) {
                    resaleUser = data.get(position).getResaleUserId();
                }
                ShopUtils.shopDetails(getActivity(), data.get(position).getUid(), resaleUser);
            }
        });

        // tabIndex must be set before the requests start, since each reply compares its type with
        // typeOfTab(tabIndex).
        seletTab(tabIndex);
        initData();
    }

    /**
     * One refresh per type fills all three lists up front, so later tab clicks can show a list
     * without a request.
     */
    @Override
    public void initData() {
        getRefreshData(TYPE_ALL);
        getRefreshData(TYPE_AUCTION);
        getRefreshData(TYPE_BARGAIN);
    }

    /**
     * Reloads page 1 of one type and replaces that type's list. Only the page counter for this
     * type is reset here.
     */
    protected void getRefreshData(int type) {

        // The reset happens before the shop check, so the counter returns to 1 even when no
        // request is sent.
        if (type == TYPE_AUCTION) {
            auctionPageNum = 1;
        } else if (type == TYPE_ALL) {
            allPageNum = 1;
        } else if (type == TYPE_BARGAIN) {
            bargainPageNum = 1;
        }

        // No shop id means no request, and the lists and views are left as they are.
        if (shopUid == null || TextUtils.isEmpty(shopUid)) {
            return;
        }

        // The counter was just set to 1, so every refresh asks for page 1.
        int pageNow = 1;
        if (type == TYPE_ALL) {
            pageNow = allPageNum;
        } else if (type == TYPE_AUCTION) {
            pageNow = auctionPageNum;
        } else if (type == TYPE_BARGAIN) {
            pageNow = bargainPageNum;
        }
        // pageNow is reassigned above, so the callback needs this final copy.
        int finalPageNow = pageNow;
        // The query starts only inside the time callback; its result o is later handed to the
        // adapter as the current time.
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                ApiHelper.getApi().queryshoppagelist(finalPageNow, 16, shopUid, "" + type)
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonObserver<StoreCommodityBean>() {
                            @Override
                            protected void onSuccess(StoreCommodityBean response) {
                                try {
                                    if (type == TYPE_ALL) {
                                        // A refresh replaces the list; null or empty content
                                        // leaves it empty so the tab shows the empty view, and a
                                        // null page throws and is caught below.
                                        allData.clear();
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            allData.addAll(response.getPage().getContent());
                                        }
                                        // Page 1 is now loaded, so the next load-more asks for
                                        // page 2.
                                        allPageNum = 2;
                                    } else if (type == TYPE_AUCTION) {
                                        auctionData.clear();
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            auctionData.addAll(response.getPage().getContent());
                                        }
                                        auctionPageNum = 2;
                                    } else if (type == TYPE_BARGAIN) {
                                        bargainData.clear();
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            bargainData.addAll(response.getPage().getContent());
                                        }
                                        bargainPageNum = 2;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Only the response for the selected tab's type redraws. The
                                    // other types just fill their lists, which show on the next
                                    // redraw or tab click.
                                    if (type == typeOfTab(tabIndex))
                                        MyNotifyDataSetChanged(false, o);
                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                // Failures for other types are not shown; their lists keep their
                                // earlier content.
                                if (type == typeOfTab(tabIndex))
                                    MyNotifyDataSetChanged(true, o);
                            }
                        });
            }
        });
    }

    /**
     * Appends the next page of one type; the scroll listener calls it with the selected tab's
     * type.
     */
    protected void getLoadMore(int type) {

        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                // The counter is read only after the time reply, so a refresh that finished in
                // between is taken into account.
                int pageNum = 1;
                if (type == TYPE_ALL) {
                    pageNum = allPageNum;
                } else if (type == TYPE_AUCTION) {
                    pageNum = auctionPageNum;
                } else if (type == TYPE_BARGAIN) {
                    pageNum = bargainPageNum;
                }

                // Kept so the reply can be checked against the counter as it stands when the reply
                // arrives.
                final int requestPage = pageNum;
                ApiHelper.getApi().queryshoppagelist(pageNum, 16, shopUid, "" + type)
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<StoreCommodityBean>() {
                            @Override
                            protected void onSuccess(StoreCommodityBean response) {
                                // A reply for a page that was already appended is dropped.
                                int currentPage = type == TYPE_ALL ? allPageNum : type == TYPE_AUCTION ? auctionPageNum : bargainPageNum;
                                // Example: two scrolls both request page 2; the first reply
                                // appends and moves the counter to 3, and the second finds 2 != 3
                                // and returns.
                                if (requestPage != currentPage) {
                                    return;
                                }
                                try {
                                    if (type == TYPE_ALL) {
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            allData.addAll(response.getPage().getContent());
                                        }
                                        // The counter advances even on an empty page, so the next
                                        // scroll asks for the page after it.
                                        allPageNum++;
                                    } else if (type == TYPE_AUCTION) {
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            auctionData.addAll(response.getPage().getContent());
                                        }
                                        auctionPageNum++;
                                    } else if (type == TYPE_BARGAIN) {
                                        if (response != null && response.getPage().getContent() != null && response.getPage().getContent().size() > 0) {
                                            bargainData.addAll(response.getPage().getContent());
                                        }
                                        bargainPageNum++;
                                    }
                                    // The redraw always shows the selected tab's list, even if the
                                    // tab changed while this request was running.
                                    MyNotifyDataSetChanged(false, o);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MyNotifyDataSetChanged(true, o);
                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                // The counter is not advanced on failure, so the next scroll asks
                                // for the same page again.
                                MyNotifyDataSetChanged(true, o);
                            }
                        });
            }
        });

    }

    /**
     * Rebuilds data from the selected tab's list. isError shows the error view only when the list
     * is empty; with items shown, only load-more is marked failed. A null o
     * (tab clicks) keeps the adapter's current timers and times.
     */
    public void MyNotifyDataSetChanged(boolean isError,Object o) {
        // The shown list is always a fresh copy of one per-type list; a tabIndex outside 0 to 2
        // leaves it empty.
        data.clear();
        if (tabIndex == 0) {
            data.addAll(allData);
        } else if (tabIndex == 1) {
            data.addAll(auctionData);
        } else if (tabIndex == 2) {
            data.addAll(bargainData);
        }

        // Any items mean content is shown; an empty list shows the empty view.
        if (data.size() > 0) {
            loading.showContent();
            loading.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
        }

        // Example: 16 items shown and the next page fails gives loadMoreFail only; with no items,
        // the error view replaces the empty view set just above.
        if (isError) {
            if (data.size() > 0) {
                adapter.loadMoreFail();
            } else {
                servseError();
            }
        }


        // o is cast to Long, so the time callback must deliver a Long; the local clock is stored
        // next to it at the same moment.
        if (o != null) {

            if (adapter != null) {
                adapter.cancelAllTimers();
            }
            adapter.setGetTime(System.currentTimeMillis());
            adapter.setCurrentTime((Long) o);
        }
        // The whole list is redrawn every time, since it was rebuilt from scratch.
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the grid and fills the loading layout with the no-data icon and text.
     */
    protected void showEmpty() {
        loading.setVisibility(View.VISIBLE);
        LoadingUtils.showEmpty(getActivity(), loading, R.mipmap.com_no_data_icon, R.string.shop_empty_text);
        recycler.setVisibility(View.GONE);
    }

    protected void netWordError() {
        adapter.loadMoreFail();
        loading.showError();
        loading.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
    }

    /**
     * Shows the error view in place of the grid; its retry listener, set in initReycler, reloads
     * the selected tab.
     */
    protected void servseError() {
        adapter.loadMoreFail();
        loading.setVisibility(View.VISIBLE);
        loading.showError();
        recycler.setVisibility(View.GONE);

    }

    /**
     * Only sets tabIndex and the tab colors; callers redraw afterwards. An index other than 0 to 2
     * sets tabIndex but leaves the colors unchanged.
     */
    public void seletTab(int index) {
        tabIndex = index;
        if (index == 0) {
            tag_all.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_store_tab));
            tag_all.setTextColor(ResUtils.getColor(R.color.white));

            tag_auction.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_auction.setTextColor(ResUtils.getColor(R.color.color_store_tab));

            tag_bargain.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_bargain.setTextColor(ResUtils.getColor(R.color.color_store_tab));
        } else if (index == 1) {
            tag_auction.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_store_tab));
            tag_auction.setTextColor(ResUtils.getColor(R.color.white));

            tag_bargain.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_bargain.setTextColor(ResUtils.getColor(R.color.color_store_tab));

            tag_all.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_all.setTextColor(ResUtils.getColor(R.color.color_store_tab));
        } else if (index == 2) {
            tag_bargain.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_store_tab));
            tag_bargain.setTextColor(ResUtils.getColor(R.color.white));

            tag_all.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_all.setTextColor(ResUtils.getColor(R.color.color_store_tab));

            tag_auction.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.gray_default_root_bg));
            tag_auction.setTextColor(ResUtils.getColor(R.color.color_store_tab));
        }
    }

    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * Any index other than 1 or 2 falls back to TYPE_ALL.
     */
    private int typeOfTab(int index) {
        if (index == 1) {
            return TYPE_AUCTION;
        } else if (index == 2) {
            return TYPE_BARGAIN;
        }
        return TYPE_ALL;
    }

    /**
     * A tab switch sends no request; it redraws from the stored list and passes a null time, so
     * the adapter's timers are kept.
     */
    @OnClick({R.id.tag_all, R.id.tag_auction, R.id.tag_bargain})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tag_all:
                seletTab(0);
                MyNotifyDataSetChanged(false, null);
                break;
            case R.id.tag_auction:
                seletTab(1);
                MyNotifyDataSetChanged(false, null);
                break;
            case R.id.tag_bargain:
                seletTab(2);
                MyNotifyDataSetChanged(false, null);
                break;
            default:
                break;
        }

    }


    /**
     * Sets up a vertical two-column staggered grid with item animations off, spacing added by the
     * decoration, and a listener that loads the next page.
     */
    public void recyclerFullStaggeredGridLayout() {

        final StaggeredGridLayoutManager s;
        s = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        s.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        s.setAutoMeasureEnabled(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(s);
        recycler.setItemAnimator(null);


        recycler.addItemDecoration(new StickyNavStaggeredItemDecoration(getActivity(), 8, false));

        //上拉加载更多
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on every scroll event from the sign of dy and read when scrolling stops.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取每列最后一个完全显示的item position，数组长度为列数
                    int[] lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                    int lastPos = findMax(lastPositions);
                    //获取item总数
                    int totalCount = layoutManager.getItemCount();
                    //判断是否滑动到最后一个item，并且是向上滑动
                    if (totalCount > 2 && lastPos - 1 == totalCount - 2 && isSlidingToLast) {
                        if (tabIndex == 0) {
                            getLoadMore(TYPE_ALL);
                        } else if (tabIndex == 1) {
                            getLoadMore(TYPE_AUCTION);
                        } else if (tabIndex == 2) {
                            getLoadMore(TYPE_BARGAIN);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0表示向上滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

               StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Each scroll clears the column assignments and decoration offsets, so both are
                // recomputed on the next layout.
                layoutManager.invalidateSpanAssignments();
                recyclerView.invalidateItemDecorations();
            }
        });

    }

    /**
     * Returns the largest entry; for example [13, 15] gives 15, and a -1 column loses to any real
     * position. The array is never empty because its length is the span count of 2.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}
