/*
 * Header tab strip with four tabs that all share this class's click handler. The handler maps the
 * clicked tab to an index from 0 to 3 and forwards it to the TabClick callback given to the
 * constructor. initTbas does nothing.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopDatailsListener;

public class ShopTabView implements View.OnClickListener {
    View view;
    ShopDetailsActivity activity;
    ShopDatailsListener.TabClick click;

    public ShopTabView(ShopDetailsActivity activity, ShopDatailsListener.TabClick click) {
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_tab, null);
        // The listeners go in before click is assigned, which works because clicks can only arrive
        // after the constructor has returned.
        view.findViewById(R.id.tab_0).setOnClickListener(this);
        view.findViewById(R.id.tab_1).setOnClickListener(this);
        view.findViewById(R.id.tab_2).setOnClickListener(this);
        view.findViewById(R.id.tab_3).setOnClickListener(this);
        this.activity = activity;
        this.click = click;
        initTbas();
    }

    public void initTbas() {

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }

    @Override
    public void onClick(View v) {
        // The variable holds a tab index, not a color. A view id outside the four tabs leaves it
        // at 0, so that click is reported like the first tab.
        int color = 0;
        switch (v.getId()) {
            case R.id.tab_0:
                color = 0;
                break;
            case R.id.tab_1:
                color = 1;
                break;
            case R.id.tab_2:
                color = 2;
                break;
            case R.id.tab_3:
                color = 3;
                break;
        }
        click.tabClick(color);
    }
}
