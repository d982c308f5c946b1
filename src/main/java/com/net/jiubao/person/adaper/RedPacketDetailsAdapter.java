/*
 * Shows red-packet balance history rows through BaseQuickAdapter using item_redpack. convert turns
 * each entry's numeric type into a title. For withdrawal entries it turns the state into a status
 * text, and for failed withdrawals it also shows an explanation. The add/subtract flag sets both
 * the sign and the colour of the amount.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.RedPacketDetailsBean;

import java.util.List;

public class RedPacketDetailsAdapter extends BaseQuickAdapter<RedPacketDetailsBean.PageBean.ContentBean, BaseViewHolder> {
    public RedPacketDetailsAdapter(@Nullable List<RedPacketDetailsBean.PageBean.ContentBean> data) {
        super(R.layout.item_redpack, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketDetailsBean.PageBean.ContentBean item) {
        // The sign is "+" only when getAddSubtract is 1; any other value gives "-". For example, a
        // flag of 2 with amount 5 shows "-5".
        String fumeng = "+";
        if (item.getAddSubtract() == 1) {
            fumeng = "+";
        } else {
            fumeng = "-";
        }
        helper.setText(R.id.time, item.getCreationTime());
        TextView title = helper.getView(R.id.title);
        TextView desc = helper.getView(R.id.desc);
        TextView explain = helper.getView(R.id.explain);
        TextView count = helper.getView(R.id.count);

        // Hidden first because the view may be recycled; only a failed withdrawal (type 2, state
        // 3) shows it again, with the explanation text.
        explain.setVisibility(View.GONE);
        // A type that no branch matches leaves title and desc as the recycled view had them. A
        // type-2 entry whose state is outside 1 to 4 likewise keeps its old desc.
        if (item.getType() == 1) {
            title.setText("抢红包到账");
            desc.setText("");
        } else if (item.getType() == 2) {
            title.setText("红包提现");
            if (item.getState() == 1) {
                desc.setText("待审核");
            } else if (item.getState() == 2) {
                desc.setText("提现成功");
            } else if (item.getState() == 3) {
                desc.setText("提现失败");
                explain.setText(item.getExplain());
                explain.setVisibility(View.VISIBLE);
            } else if (item.getState() == 4) {
                desc.setText("提现已处理");
            }
        } else if (item.getType() == 7) {
            title.setText("抢福袋到账");
            desc.setText("");
        } else if (item.getType() == 71) {
            title.setText("福袋失效被退回");
            desc.setText("");
        }  else if (item.getType() == 8) {
            title.setText("福袋分享奖励到账");
            desc.setText("");
        }  else if (item.getType() == 81) {
            title.setText("福袋分享奖励被退回");
            desc.setText("");
        } else if (item.getType() == 5) {
            title.setText("红包余额变动");
            desc.setText("");
        }

        // Uses the same flag as the sign: theme colour for 1, the common text colour otherwise.
        if (item.getAddSubtract() == 1) {
            count.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else {
            count.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        }
        count.setText(fumeng + item.getAmount());
    }
}
