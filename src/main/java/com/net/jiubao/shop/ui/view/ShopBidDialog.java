/*
 * Bottom sheet for placing an auction bid. The bid amount starts at the top price plus one raise
 * step and moves in whole raise steps through the minus and plus buttons. It never goes below that
 * first step. The amount is kept as a decimal integer string in transaction. Either that amount or
 * the fixed price is sent to the bid API. On a bid status of "1" the dialog shows the message,
 * calls the click listener with 0 and dismisses; on any other status it stays open.
 */
package com.net.jiubao.shop.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.BidPriceBean;
import com.net.jiubao.shop.bean.ShopBean;

public class ShopBidDialog extends BottomBaseDialog<ShopBidDialog> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.less)
    TextView less;
    @BindView(R.id.amplitude)
    TextView amplitude;
    @BindView(R.id.plus)
    TextView plus;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    @BindView(R.id.transactionBtn)
    TextView transactionBtn;

    private BaseActivity context;
    private ShopBean shopBean;
    private BaseListener.Click click;

    /**
     * Current chosen bid as an integer string; it is parsed back with Integer.parseInt on every
     * button press.
     */
    private String transaction;

    public ShopBidDialog(BaseActivity context, ShopBean shopBean, BaseListener.Click click) {
        super(context);
        this.context = context;
        this.shopBean = shopBean;
        this.click = click;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_shop_bid, null);
        ButterKnife.bind(this, inflate);
        // With no bids yet, the top price is labelled as the start price; otherwise as the current
        // price.
        if (shopBean.getActBidNum() <= 0)
            title.setText("起拍价：¥" + shopBean.getActTopPrice());
        else
            title.setText("当前价：¥" + shopBean.getActTopPrice());
        // Top price and raise step must be integer strings or parseInt throws. For example, top
        // 1000 and raise 100 give a starting bid of "1100".
        transaction = "" + (Integer.parseInt(shopBean.getActRaisePriceRange()) + Integer.parseInt(shopBean.getActTopPrice()));
        less.setText("-" + shopBean.getActRaisePriceRange());
        less.setTextColor(ResUtils.getColor(R.color.color_D5D5D7));
        amplitude.setText("¥" + transaction);
        plus.setText("+" + shopBean.getActRaisePriceRange());
        // The instant-deal button shows only when a fixed price exists.
        transactionBtn.setVisibility(ObjectUtils.isNotEmpty(shopBean.getActFixedPrice()) ? View.VISIBLE : View.GONE);
        transactionBtn.setText("¥ " + shopBean.getActFixedPrice() + " 立即成交");
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.less, R.id.plus, R.id.bidBtn, R.id.transactionBtn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.less:
                // At or below top plus one step (1100 in the example) the minus button is greyed
                // and the amount stays put; above it, one step is taken off, so 1200 becomes 1100.
                if (Integer.parseInt(transaction) <= Integer.parseInt(shopBean.getActRaisePriceRange()) + Integer.parseInt(shopBean.getActTopPrice()))
                    less.setTextColor(ResUtils.getColor(R.color.color_D5D5D7));
                else
                    transaction = "" + (Integer.parseInt(transaction) - Integer.parseInt(shopBean.getActRaisePriceRange()));
                amplitude.setText("¥" + transaction);
                break;
            case R.id.plus:
                // Adds one raise step, for example 1100 to 1200, and darkens the minus button once
                // the amount exceeds a single step.
                transaction = "" + (Integer.parseInt(transaction) + Integer.parseInt(shopBean.getActRaisePriceRange()));
                amplitude.setText("¥" + transaction);
                if (Integer.parseInt(transaction) > Integer.parseInt(shopBean.getActRaisePriceRange()))
                    less.setTextColor(ResUtils.getColor(R.color.black));
                break;
            case R.id.bidBtn:
                // Sends the amount in double form, so "1100" goes out as "1100.0".
                bidPrice("" + (double) Integer.parseInt(transaction));
                break;
            case R.id.transactionBtn:
                // The fixed price string is sent exactly as the bean holds it.
                bidPrice(shopBean.getActFixedPrice());
                break;
        }
    }

    /**
     * The loading dialog of the hosting activity is handed to the scheduler transform. An empty
     * response does nothing, leaving the dialog open with no toast.
     */
    public void bidPrice(String money) {
        ApiHelper.getApi().bidPrice(shopBean.getActAuctionId(), shopBean.getUid(), money)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(context.loadingDialog))
                .subscribe(new CommonObserver<BidPriceBean>() {
                    @Override
                    protected void onSuccess(BidPriceBean bean) {
                        if (ObjectUtils.isNotEmpty(bean)) {
                            if (TextUtils.equals("1", bean.getBidStatus())) {
                                MyToast.success(bean.getMsg());
                                click.onClick(0);
                                dismiss();
                            } else
                                MyToast.info(bean.getMsg());
                        }
                    }
                });
    }
}
