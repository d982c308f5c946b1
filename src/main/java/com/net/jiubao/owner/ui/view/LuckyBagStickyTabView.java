/*
 * Uses the same sticky tab bar pattern for the lucky bag list screen and adds a price label. Views
 * come from the supplied view and the bar starts hidden. Month selector taps reach the callback as
 * code 1 when isFastMClick(500) returns true. setPrice and setMonthTxt refresh the two labels
 * while the bar is in use.
 */
package com.net.jiubao.owner.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.owner.ui.activity.LuckyBagActivity;

public class LuckyBagStickyTabView {

    LinearLayout month_select;
    LinearLayout stickyTabLayout;
    TextView monthTxt,price;
    BaseListener.Click click;

    LuckyBagActivity activity;
    public LuckyBagStickyTabView(LuckyBagActivity activity, View view,BaseListener.Click click) {
        monthTxt = (TextView) view.findViewById(R.id.monthTxt);
        price = (TextView) view.findViewById(R.id.price);
        month_select = (LinearLayout) view.findViewById(R.id.month_select);
        stickyTabLayout = (LinearLayout) view.findViewById(R.id.sticky_tab_layout);
        stickyTabLayout.setVisibility(View.GONE);
        this.activity = activity;
        this.click = click;
        month_select.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(1);
            }
        });
    }

    /**
     * Writes the text exactly as given, so any currency sign or formatting must already be in
     * priceInfo.
     */
    public void setPrice(String priceInfo){
        price.setText(priceInfo);
    }

    public void setMonthTxt(String monthTxtStr){
        monthTxt.setText(monthTxtStr);
    }

    public LinearLayout getStickyTabLayout() {
        return stickyTabLayout;
    }



}
