/*
 * Runs a four-tab strip that sticks to the top of the details screen, keeping exactly one tab
 * highlighted and showing or hiding the strip. Each tab's layout, text and underline are grouped
 * in a StickyTabViewBean in the order 0–3, so a list index equals a tab index. A tap restyles the
 * tab and reports its index through TabClick. The scroll methods restyle the tabs and set
 * visibility without calling the listener. The strip starts hidden.
 */
package com.net.jiubao.shop.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.StickyTabViewBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopDatailsListener;

import java.util.ArrayList;
import java.util.List;

public class StickyTabView {


    LinearLayout stick_tab_0_layout;
    LinearLayout stick_tab_1_layout;
    LinearLayout stick_tab_2_layout;
    LinearLayout stick_tab_3_layout;

    TextView stick_tab_0;
    TextView stick_tab_1;
    TextView stick_tab_2;
    TextView stick_tab_3;
    View stick_tab_0_line;
    View stick_tab_1_line;
    View stick_tab_2_line;
    View stick_tab_3_line;
    LinearLayout stickyTabLayout;

    List<StickyTabViewBean> tabViewBeanList;
    ShopDatailsListener.TabClick click;
    ShopDetailsActivity activity;
    int pos = 0;


    public StickyTabView(ShopDetailsActivity activity, View view, int pos, ShopDatailsListener.TabClick click) {
        stick_tab_0_layout = view.findViewById(R.id.stick_tab_0_layout);
        stick_tab_1_layout = view.findViewById(R.id.stick_tab_1_layout);
        stick_tab_2_layout = view.findViewById(R.id.stick_tab_2_layout);
        stick_tab_3_layout = view.findViewById(R.id.stick_tab_3_layout);

        stick_tab_0 = view.findViewById(R.id.stick_tab_0);
        stick_tab_1 = view.findViewById(R.id.stick_tab_1);
        stick_tab_2 = view.findViewById(R.id.stick_tab_2);
        stick_tab_3 = view.findViewById(R.id.stick_tab_3);

        stick_tab_0_line = view.findViewById(R.id.stick_tab_0_line);
        stick_tab_1_line = view.findViewById(R.id.stick_tab_1_line);
        stick_tab_2_line = view.findViewById(R.id.stick_tab_2_line);
        stick_tab_3_line = view.findViewById(R.id.stick_tab_3_line);
        stickyTabLayout = view.findViewById(R.id.sticky_tab_layout);
        stickyTabLayout.setVisibility(View.GONE);


        this.activity=activity;
        this.pos = pos;
        this.click = click;

        tabViewBeanList = new ArrayList<>();
        tabViewBeanList.add(new StickyTabViewBean(stick_tab_0_layout, stick_tab_0, stick_tab_0_line));
        tabViewBeanList.add(new StickyTabViewBean(stick_tab_1_layout, stick_tab_1, stick_tab_1_line));
        tabViewBeanList.add(new StickyTabViewBean(stick_tab_2_layout, stick_tab_2, stick_tab_2_line));
        tabViewBeanList.add(new StickyTabViewBean(stick_tab_3_layout, stick_tab_3, stick_tab_3_line));
        for (int i = 0; i < tabViewBeanList.size(); i++) {
            // The loop counter is copied into a local so that each lambda keeps its own tab
            // number.
            int index = i;
            tabViewBeanList.get(i).getStick_tab_layout().setOnClickListener(v -> {
                // A tap goes on only when isFastMClick(500) returns true; otherwise it is dropped.
                if (!CommonFastClickUtils.isFastMClick(500)) return;
                selectTabStyle(index);
                click.tabClick(index);
            });
        }
    }

    public void scrollSeleteTab(int pos, boolean toTop) {
        selectTab(pos, toTop);
    }

    /**
     * Same as the two-argument form with toTop set to true, so the strip becomes visible.
     */
    public void scrollSeleteTab(int pos) {
        selectTab(pos, true);
    }

    public void selectTab(int pos, boolean toTop) {
        // When toTop is false the strip is hidden, but the chosen tab is still restyled.
        stickyTabLayout.setVisibility(toTop ? View.VISIBLE : View.GONE);
        selectTabStyle(pos);
    }

    public void clearSelect() {
        for (StickyTabViewBean bean : tabViewBeanList
        ) {
            bean.getStick_tab().setTextColor(ResUtils.getColor(R.color.com_txt_color));
            // INVISIBLE keeps the underline's layout space, so the tab row does not change size.
            bean.getStick_tab_line().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * selectPos must be 0–3, or List.get throws IndexOutOfBoundsException. Clearing first leaves a
     * single highlighted tab.
     */
    public void selectTabStyle(int selectPos) {
        clearSelect();
        tabViewBeanList.get(selectPos).getStick_tab_line().setVisibility(View.VISIBLE);
        tabViewBeanList.get(selectPos).getStick_tab().setTextColor(ResUtils.getColor(R.color.theme_color));
    }
}
