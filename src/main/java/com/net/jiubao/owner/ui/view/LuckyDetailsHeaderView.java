/*
 * Builds the lucky bag details header from item_lucky_bag_details_header and fills it from a
 * LuckyBagDetailsInfo. Taps on the month selector and the share button reach the activity's
 * callback as codes 1 and 2, each gated by isFastMClick(500). setData must run after construction,
 * and getViewHight gives a meaningful value only after the header has been laid out.
 */
package com.net.jiubao.owner.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.owner.bean.LuckyBagDetailsInfo;
import com.net.jiubao.owner.ui.activity.LuckyBagDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LuckyDetailsHeaderView {

    LuckyBagDetailsActivity activity;

    TextView price,state,total_num,total_fans_count,total_shop_focus,time,receive_num,return_num,share;

    LinearLayout month_select;

    BaseListener.Click click;
    View view;

    public LuckyDetailsHeaderView(LuckyBagDetailsActivity activity, BaseListener.Click click) {
        this.activity = activity;
        this.click = click;
        view = LayoutInflater.from(activity).inflate(R.layout.item_lucky_bag_details_header, null);
        total_num = (TextView) view.findViewById(R.id.total_num);
        time = (TextView) view.findViewById(R.id.time);
        price = (TextView) view.findViewById(R.id.price);
        total_fans_count = (TextView) view.findViewById(R.id.total_fans_count);
        total_shop_focus = (TextView) view.findViewById(R.id.total_shop_focus);
        receive_num = (TextView) view.findViewById(R.id.receive_num);
        return_num = (TextView) view.findViewById(R.id.return_num);
        state = (TextView) view.findViewById(R.id.state);
        share = (TextView) view.findViewById(R.id.share);
        month_select = (LinearLayout) view.findViewById(R.id.month_select);

        month_select.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(1);
            }
        });
        share.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(2);
            }
        });
    }

    /**
     * Numbers become plain strings, and the received and returned rows combine a count with an
     * amount in the form count(共amount元).
     */
    public void setData(LuckyBagDetailsInfo info){
        price.setText("¥ " + info.getAmount());
        total_num.setText(info.getCopies() + "");
        total_fans_count.setText(info.getFansCount() + "");
        total_shop_focus.setText(info.getShopFocus() + "");
        time.setText(topare(info.getStartTime()) + "~" + topare(info.getEndTime()));
        receive_num.setText(info.getRedNum() + "(共" + info.getRedAmount() + "元)");
        return_num.setText(info.getBackNum() + "(共" + info.getBackAmount() + "元)");
        // Status 2 and status 3 each show a state label and hide share. Any other status hides the
        // label and shows share, so only that case offers sharing.
        if(info.getStatus() == 2){
            state.setVisibility(View.VISIBLE);
            state.setText("福袋已领完");
            share.setVisibility(View.GONE);
        }else if(info.getStatus() == 3){
            state.setVisibility(View.VISIBLE);
            state.setText("福袋已过期");
            share.setVisibility(View.GONE);
        }else{
            state.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy.MM.dd in the device's default time zone. setData joins
     * start and end into text such as 2020.03.01~2020.03.31.
     */
    public String topare(long date) {

        Date d=new Date(date);

        SimpleDateFormat ft = new SimpleDateFormat("yyyy.MM.dd");

        String rtnValue = ft.format(d);

        return rtnValue;
    }

    public void setMonthTxt(String monthTxtStr){
    }

    public void setPrice(TextView price) {
        this.price = price;
    }

    public View getView(){
        return view;
    }

    /**
     * Returns the header height minus 45dp converted to pixels. For example, a 300px header at
     * density 2 gives 300 - 90 = 210. Before layout getHeight is 0, so the result is negative
     * then.
     */
    public double getViewHight(){
        return view.getHeight()-ConvertUtils.dp2px(45);
    }



}
