/*
 * Binds wallet detail rows into a multi-layout RecyclerView list, using the BRVAH
 * BaseMultiItemQuickAdapter. Each item's getItemType picks one of three layouts: 0 for a
 * transaction row, 1 for a day header, 3 for an empty placeholder. convert sends types 0 and 1 to
 * their own binders and leaves any other type unbound. Views are recycled between rows, so content
 * resets every view it may change before it applies the current item's state.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.WalletDetailsListBean;

import java.util.List;

public class WalletDetailsAdapter extends BaseMultiItemQuickAdapter<WalletDetailsListBean.ListpageBean.Content, BaseViewHolder> {


    public WalletDetailsAdapter(@Nullable List<WalletDetailsListBean.ListpageBean.Content> data) {
        super(data);
        // Type 3 gets a layout but no branch in convert, so its placeholder layout is shown
        // exactly as inflated.
        addItemType(0, R.layout.item_wallet_details_content);
        addItemType(1, R.layout.item_wallet_details_header);
        addItemType(3, R.layout.item_wallet_details_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsListBean.ListpageBean.Content item) {
        // Type 3 and any unregistered value fall through without binding any data.
        switch (item.getItemType()) {
            case 0:
                content(helper, item);
                break;
            case 1:
                header(helper,item);
                break;
        }
    }

    public void header(BaseViewHolder helper, WalletDetailsListBean.ListpageBean.Content item) {
        helper.setText(R.id.day, item.getDay())
                .setText(R.id.in, "收入¥" + item.getIncomeAmount())
                .setText(R.id.out, "支出¥" + item.getExpenditureAmount());
        // These register child clicks on the all and month views, which reach whatever item-child
        // click listener is set on this adapter.
        helper.addOnClickListener(R.id.all);
        helper.addOnClickListener(R.id.month);

    }

    public void content(BaseViewHolder helper, WalletDetailsListBean.ListpageBean.Content item) {
        TextView title = helper.getView(R.id.title);
        // Type codes 1 to 6 map to fixed labels, and any other code falls back to the explain
        // text; the "" + concatenation prints a null explain as "null".
        if (item.getType() == 1) {
            title.setText("红包入帐");
        } else if (item.getType() == 2) {
            title.setText("提现");
        } else if (item.getType() == 3) {
            title.setText("订单佣金结算");
        } else if (item.getType() == 4) {
            title.setText("好友首次下单奖励");
        } else if (item.getType() == 5) {
            title.setText("账户余额变动");
        } else if (item.getType() == 6) {
            title.setText("合伙人佣金结算");
        }else {
            title.setText(""+item.getExplain());
        }
        helper.setText(R.id.time, "" + item.getCreationTime());
        TextView explain = helper.getView(R.id.explain);
        LinearLayout explain_layout = helper.getView(R.id.explain_layout);
        TextView money = helper.getView(R.id.money);
        TextView state = helper.getView(R.id.state);
        // The explanation block and state label are hidden on every bind. Without this, a recycled
        // view last used for a state 3 row would keep showing that row's failure text.
        explain_layout.setVisibility(View.GONE);
        state.setVisibility(View.GONE);

        String addSubtractStr = "";
        // Only addSubtract == 1 gives "+"; 0 and every other value give "-". For example, an
        // amount of 12.5 with addSubtract 1 shows "+12.5", and with 0 it shows "-12.5".
        if (item.getAddSubtract() == 1) {
            addSubtractStr = "+";
        } else {
            addSubtractStr = "-";
        }
        money.setText(addSubtractStr + item.getAmount());

        // The default color is restored before the switch for the same recycling reason; only
        // state 0 swaps it for the theme color.
        money.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        // States 1 to 4 each show a label, and only state 3 also shows the explanation. Any other
        // state leaves both hidden.
        switch (item.getState()) {
            case 0:
                money.setTextColor(ResUtils.getColor(R.color.theme_color));
                break;
            case 1:
                state.setVisibility(View.VISIBLE);
                state.setText("审核中");
                break;
            case 2:
                state.setVisibility(View.VISIBLE);
                state.setText("提现成功");
                break;
            case 3:
                state.setVisibility(View.VISIBLE);
                explain_layout.setVisibility(View.VISIBLE);
                explain.setText(""+item.getExplain());
                state.setText("提现失败");
                break;
            case 4:
                state.setVisibility(View.VISIBLE);
                state.setText("提现已处理");
                break;
        }
    }


}
