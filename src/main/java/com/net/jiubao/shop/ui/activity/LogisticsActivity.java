/*
 * Shows the tracking steps of one shipment as a vertical timeline, with the carrier name and
 * tracking number taken from the launching intent and a button that copies the number. initViews
 * reads the extras and then calls initReycler. initReycler builds an adapter over the shared data
 * list and makes the first request through getData. getData picks one of two endpoints based on
 * the type extra. Both endpoints feed one observer, which refills data and switches the loading
 * layout to content, or to empty when there are no rows or the request fails. A retry tap on the
 * loading layout calls getData again.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.LogisticBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActionBarActivity {


    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * The adapter is built over this same list instance, so results are copied into it in place
     * rather than replacing it.
     */
    private List<LogisticBean> data;

    private BaseQuickAdapter adapter;


    @Override
    protected int setContentViewId() {
        return R.layout.actitvity_order_logistic;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("物流详情");
        orderUid = getIntent().getStringExtra("orderUid");
        requstType=getIntent().getIntExtra("type",0);
        name.setText(getIntent().getStringExtra("name") + "");
        no.setText(getIntent().getStringExtra("no") + "");
        initReycler();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays visible until the observer calls showContent or showEmpty.
        loading.showLoading();
        adapter = new BaseQuickAdapter<LogisticBean, BaseViewHolder>(R.layout.item_order_logistic, data) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticBean item) {
                // convert styles each row by its adapter position, because the first rows of the
                // list are highlighted.
                helper.setText(R.id.time, item.getFtime());
                helper.setText(R.id.desc, item.getContext());
                TextView desc = helper.getView(R.id.desc);
                RTextView point = helper.getView(R.id.point);
                RTextView receive_point = helper.getView(R.id.receive_point);
                // Holders are recycled, so the receive marker is reset here. Without this reset, a
                // holder that last showed row 0 would keep its marker on another row.
                receive_point.setVisibility(View.GONE);
                View line = helper.getView(R.id.line);
                // Row 0 gets the pressed gradient dot, the receive marker and the main text
                // colour. Row 1 gets the same dot and colour but no marker. Every later row gets
                // grey text and the normal gradient.
                if (helper.getAdapterPosition() == 0) {
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.gradient_logistic_press));
                    receive_point.setVisibility(View.VISIBLE);
                    desc.setTextColor(ResUtils.getColor(R.color.com_txt_color));

                } else if (helper.getAdapterPosition() == 1) {
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.gradient_logistic_press));
                    receive_point.setVisibility(View.GONE);
                    desc.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                } else {
                    desc.setTextColor(ResUtils.getColor(R.color.color_888888));
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.gradient_logistic_nor));
                }
                // The connector line is hidden only on the last row. For example, with 3 items,
                // row 2 hides it. With 1 item, row 0 is both highlighted and lineless.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recycler.setAdapter(adapter);
        // A retry tap re-runs getData with the same order id and type.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    String orderUid = "";
    int requstType=0;//0:订单物流 1:退货物流

    /**
     * Both branches map the response into a List<LogisticBean> and switch schedulers with
     * loadingDialog. They differ only in the endpoint, which is chosen by requstType.
     */
    private void getData() {
        if(requstType==0){
            ApiHelper.getApi().getExpressInfo(orderUid)
                    .map(new JsonResultFilter<List<LogisticBean>>())
                    .compose(Transformer.<List<LogisticBean>>switchSchedulers(loadingDialog))
                    .subscribe(getCommonObserver());
        }else{
            ApiHelper.getApi().getreturnwareexpressinfo(orderUid)
                    .map(new JsonResultFilter<List<LogisticBean>>())
                    .compose(Transformer.<List<LogisticBean>>switchSchedulers(loadingDialog))
                    .subscribe(getCommonObserver());
        }
    }

    public CommonObserver getCommonObserver() {
        // A new observer is created for each request, and every one of them writes into the same
        // data list and loading layout.
        return new CommonObserver<List<LogisticBean>>() {
            @Override
            protected void onSuccess(List<LogisticBean> list) {
                // Clearing before adding makes a retry replace the rows instead of appending to
                // them. An empty result leads to the empty state.
                data.clear();
                data.addAll(list);
                if (data.size() > 0) {
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The error message is shown through the empty state, so a failure and an empty
                // result look alike apart from the text.
                loading.setEmptyText(e.getMessage() + "");
                loading.showEmpty();
            }
        };
    }

    @OnClick(R.id.copy)
    void copyNo(View v) {
        // The copy only happens when the clipboard service is available and the number text is
        // non-empty. Otherwise nothing happens and no toast is shown.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            if (!TextUtils.isEmpty(no.getText().toString())) {
                cmb.setText(no.getText().toString());
                MyToast.success("已成功复制物流订单号");
            }
        }
    }
}
