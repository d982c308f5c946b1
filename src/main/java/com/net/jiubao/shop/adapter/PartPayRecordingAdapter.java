/*
 * Lists payment records. Each row shows a title chosen by pay type, a formatted pay time and an
 * amount prefixed with a yen/yuan sign.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.shop.bean.PartPayRecordingBean;

import java.util.List;

public class PartPayRecordingAdapter extends BaseQuickAdapter<PartPayRecordingBean, BaseViewHolder> {
    public PartPayRecordingAdapter(@Nullable List<PartPayRecordingBean> data) {
        super(R.layout.item_part_pay_recording, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartPayRecordingBean item) {
        //"1":支付宝，"2":微信
        if ("1".equals(item.getPayType())) {
            helper.setText(R.id.title, "支付宝，支付成功");
        } else if ("2".equals(item.getPayType())) {
            helper.setText(R.id.title, "微信，支付成功");
        } else {
            // Any other pay type clears the title, so a recycled row never keeps a stale label.
            helper.setText(R.id.title, "");
        }
        // getPayTime is read as epoch milliseconds and formatted with TimeUtils' default pattern.
        helper.setText(R.id.time, "" + TimeUtils.millis2String(item.getPayTime()));
        // For example, a payAmount of 12.5 shows as "¥12.5".
        helper.setText(R.id.money, "¥" + item.getPayAmount());
    }
}
