/*
 * Wraps a sticky tab bar found inside a view the caller supplies. The constructor looks up its
 * child views, starts the bar hidden, and forwards month selector taps to the click callback as
 * code 1, but only when isFastMClick(500) returns true. The caller later reaches the bar through
 * getStickyTabLayout to show or hide it.
 */
package com.net.jiubao.owner.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.owner.ui.activity.LuckyBagDetailsActivity;

public class LuckyBagStickyDetailsTabView {

    LinearLayout month_select;
    LinearLayout stickyTabLayout;
    TextView monthTxt;
    BaseListener.Click click;

    LuckyBagDetailsActivity activity;

    public LuckyBagStickyDetailsTabView(LuckyBagDetailsActivity activity, View view,BaseListener.Click click) {
        monthTxt = (TextView) view.findViewById(R.id.monthTxt);
        month_select = (LinearLayout) view.findViewById(R.id.month_select);
        stickyTabLayout = (LinearLayout) view.findViewById(R.id.sticky_tab_layout);
        // Starts hidden, so only code holding getStickyTabLayout can make the bar appear.
        stickyTabLayout.setVisibility(View.GONE);
        this.activity = activity;
        this.click = click;
        month_select.setOnClickListener(v -> {
            if (CommonFastClickUtils.isFastMClick(500)) {
                click.onClick(1);
            }
        });
    }

    public LinearLayout getStickyTabLayout() {
        return stickyTabLayout;
    }



}
