/*
 * Builds the lucky bag list header from item_lucky_bag_header. It exposes setters for the price,
 * amount and month labels, and hands out the banner image for the caller to load. Month selector
 * taps reach the callback as code 1 and send taps as code 2, each only when isFastMClick(500)
 * returns true.
 */
package com.net.jiubao.owner.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.owner.ui.activity.LuckyBagActivity;

public class LuckyHeaderView {

    LuckyBagActivity activity;
    ImageView banner;
    TextView price,send,amount;
    TextView monthTxt;
    LinearLayout month_select;
    BaseListener.Click click;
    View view;
    public LuckyHeaderView(LuckyBagActivity activity, BaseListener.Click click) {
        this.activity = activity;
        this.click = click;
        view = LayoutInflater.from(activity).inflate(R.layout.item_lucky_bag_header, null);
        banner = (ImageView) view.findViewById(R.id.banner);
        send = (TextView) view.findViewById(R.id.send);
        amount = (TextView) view.findViewById(R.id.amount);
        monthTxt = (TextView) view.findViewById(R.id.monthTxt);
        price = (TextView) view.findViewById(R.id.price);
        month_select = (LinearLayout) view.findViewById(R.id.month_select);

        month_select.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(1);
            }
        });
        send.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(2);
            }
        });
    }

    public void setPrice(String priceInfo){
        price.setText(priceInfo);
    }

    public void setAmount(String info){
        amount.setText(info);
    }

    public void setMonthTxt(String monthTxtStr){
        monthTxt.setText(monthTxtStr);
    }

    public View getView(){
        return view;
    }

    /**
     * Returns the header height minus 65dp in pixels. For example, a 400px header at density 3
     * gives 400 - 195 = 205. The result is negative before layout because getHeight is 0 until
     * then.
     */
    public double getViewHight(){
        return view.getHeight()-ConvertUtils.dp2px(65);
    }

    /**
     * Returns the banner view itself, so the activity can set its image directly.
     */
    public ImageView getBanner() {
        return banner;
    }



}
