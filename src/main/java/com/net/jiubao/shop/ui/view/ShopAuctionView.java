/*
 * Builds the auction section of the goods details header from a ShopBean and the server time. It
 * shows the start price, raise step, deposit and the time of the last refresh, and loads bid
 * records page by page into a list the adapter shares. While more pages remain, a footer is shown,
 * and tapping it loads the next page. Tapping the refresh label fetches the server time and then
 * sends message 1 to the handler, which reloads bid records and calls the click listener with 0.
 * The constructor binds every view before initData runs, because initData writes to them.
 */
package com.net.jiubao.shop.ui.view;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.shop.adapter.ShopRecodingAdapter;
import com.net.jiubao.shop.bean.BidPricesBean;
import com.net.jiubao.shop.bean.BidPricesListBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拍卖
 */
public class ShopAuctionView {
    ShopDetailsActivity activity;

    ShopBean shopBean;
    /**
     * Milliseconds value passed to Date; it is replaced by each refresh before the label is
     * redrawn.
     */
    long serviceTime;

    View view, footerView;
    /**
     * The adapter holds this same list, so bidPricesList appending to it followed by
     * notifyDataSetChanged is how new records appear.
     */
    List<BidPricesBean> data;
    ShopRecodingAdapter adapter;

    /**
     * Next page to request; it starts at 1 and rises only after a response that carried records.
     */
    private int page = 1;
    BaseListener.Click click;

    LinearLayout recording_list_layout;
    TextView auction_refresh_date;
    TextView auction_start_price;
    TextView auction_add_price;
    TextView auction_indemnity_price;
    TextView price_count;
    RecyclerView recoding_recycler;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs this view, so message 1
     * sent from the server-time callback runs the reload and the listener call there; returning
     * false lets the handler's own handleMessage run too.
     */
    Handler handler = new Handler(message -> {
        if (message.what == 1) {
            bidPricesList();
            click.onClick(0);
        }
        return false;
    });

    public ShopAuctionView(ShopDetailsActivity activity, ShopBean shopBean, long serviceTime, BaseListener.Click click) {
        this.activity = activity;
        this.shopBean = shopBean;
        this.click = click;
        this.serviceTime = serviceTime;
        // Inflated with no parent, so the caller must attach view; the footer is attached through
        // the adapter.
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_auction, null);
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_shop_recoding_footer, null);

        recording_list_layout = view.findViewById(R.id.recording_list_layout);
        auction_refresh_date = view.findViewById(R.id.auction_refresh_date);
        auction_start_price = view.findViewById(R.id.auction_start_price);
        auction_add_price = view.findViewById(R.id.auction_add_price);
        auction_indemnity_price = view.findViewById(R.id.auction_indemnity_price);
        auction_refresh_date = view.findViewById(R.id.auction_refresh_date);
        price_count = view.findViewById(R.id.price_count);
        recoding_recycler = view.findViewById(R.id.recoding_recycler);
        view.findViewById(R.id.explain).setOnClickListener(v -> description());
        auction_refresh_date.setOnClickListener(v -> refresh());
        initData();
    }

    public void initData() {
        data = new ArrayList<>();
        // The second line shows the server time as HH:mm:ss, for example 14:05:09.
        auction_refresh_date.setText("更新出价\n" + TimeUtils.date2String(new Date(serviceTime), new SimpleDateFormat("HH:mm:ss")));
        auction_start_price.setText("¥" + shopBean.getActStartPrice());
        auction_add_price.setText("¥" + shopBean.getActRaisePriceRange() + "/次");
        auction_indemnity_price.setText("¥" + shopBean.getActDepositPrice());
        adapter = new ShopRecodingAdapter(data);
        RecyclerViewUtils.recyclerLinearLayout(activity, recoding_recycler);
        recoding_recycler.setAdapter(adapter);
        bidPricesList();
    }

    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }

    protected void refresh() {
        // The callback hands back an Object, cast to long before being stored and formatted.
        CountDownUtils.getServiceTimeDatetime(serviceTime -> {
            this.serviceTime = (long) serviceTime;
            auction_refresh_date.setText("更新出价\n" + TimeUtils.date2String(new Date(this.serviceTime), new SimpleDateFormat("HH:mm:ss")));
            handler.obtainMessage(1).sendToTarget();
        });
    }

    /**
     * 说明
     */
    public void description() {
        ComWebUtils.goToComWeb(activity, "https://www.shop-app.example/webview/app/shop/auctionexplain");
    }

    /**
     * 获取出价记录
     */
    public void bidPricesList() {
        // Requests the page held in page for this auction and goods uid; the loading call runs
        // through Transformer.switchSchedulers, and success arrives in onSuccess below.
        ApiHelper.getApi().bidPricesList(shopBean.getActAuctionId(), shopBean.getUid(), page)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BidPricesListBean>() {
                    @Override
                    protected void onSuccess(BidPricesListBean bean) {
                        // A null or empty bean, or one without page data, hides the whole record
                        // section.
                        if (ObjectUtils.isNotEmpty(bean) && bean.getPage() != null) {
                            // A non-last page shows the footer so the next page can be fetched on
                            // tap; the last page removes it.
                            if (!bean.getPage().isLast())
                                addFooterView();
                            else adapter.removeAllFooterView();

                            // Records are appended, not replaced, so tapping the footer builds up
                            // the list. An empty reply hides the section only when nothing has
                            // been loaded yet (page 1).
                            if (ListUtils.isNotEmpty(bean.getPage().getContent())) {
                                data.addAll(bean.getPage().getContent());
                                price_count.setText(shopBean.getActBidNum() + "次出价");
                                recording_list_layout.setVisibility(View.VISIBLE);
                                page++;
                            } else if (page == 1)
                                recording_list_layout.setVisibility(View.GONE);
                        } else
                            recording_list_layout.setVisibility(View.GONE);
                        // Runs on every success path so footer changes and appended rows are both
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void addFooterView() {
        // Clearing first keeps at most one footer copy when several non-last pages arrive in a
        // row.
        adapter.removeAllFooterView();
        adapter.addFooterView(footerView);
        adapter.getFooterLayout().setOnClickListener(v -> bidPricesList());
    }
}
