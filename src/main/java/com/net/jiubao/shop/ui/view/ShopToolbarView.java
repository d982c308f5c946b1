/*
 * Drives the top bar of the product details screen from one ShopBean. It fills in the price and
 * its label, switches between a solid toolbar and floating round buttons, and toggles the collect
 * state. The constructor looks up every view and makes this object the click listener for both
 * share buttons and both collect buttons, then calls initData. setShopBean swaps in a new bean and
 * refreshes the bar. collect changes the bean's customeruid, so both button sets read their state
 * from the same bean.
 */
package com.net.jiubao.shop.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

public class ShopToolbarView implements View.OnClickListener {
    ShopDetailsActivity activity;
    ShopBean shopBean;
    RelativeLayout toolbar;
    LinearLayout toolbarBack;
    ImageView toolbarShareBtn;
    TextView toolbarPrice;
    TextView toolbarPriceType;

    ImageView roundBackBtn;
    ImageView roundShareBtn;
    ImageView roundCollectBtn;
    ImageView toolbarCollectBtn;
    View view;


    public ShopToolbarView(ShopDetailsActivity activity, View view, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        this.view = view;
        toolbar = view.findViewById(R.id.toolbar);
        toolbarBack = view.findViewById(R.id.toolbarBack);
        toolbarShareBtn = view.findViewById(R.id.toolbarShareBtn);
        toolbarPrice = view.findViewById(R.id.toolbarPrice);
        toolbarPriceType = view.findViewById(R.id.toolbarPriceType);

        roundBackBtn = view.findViewById(R.id.roundBackBtn);
        roundShareBtn = view.findViewById(R.id.roundShareBtn);
        roundCollectBtn = view.findViewById(R.id.roundCollectBtn);
        toolbarCollectBtn = view.findViewById(R.id.toolbarCollectBtn);
        toolbarShareBtn.setOnClickListener(this);
        roundShareBtn.setOnClickListener(this);
        toolbarCollectBtn.setOnClickListener(this);
        roundCollectBtn.setOnClickListener(this);
        initData();
    }

    public void initData() {
        String priceTypeText = "";
        // Activity types 0 and 3 get the same label, and type 4 asks getActTitle; any other type
        // leaves the label empty.
        switch (shopBean.getActivityType()) {
            case 0:
                priceTypeText = "久宝价";
                break;
            case 1:
                priceTypeText = "秒杀价";
                break;
            case 2:
                priceTypeText = "新人价";
                break;
            case 3:
                priceTypeText = "久宝价";
                break;
            case 4:
                priceTypeText = getActTitle();
                break;
            default:
                break;
        }

        // Type 4 shows the top auction price and ignores the bargain flag. For other types a
        // bargain item replaces both the price text and the label chosen by the switch.
        if (shopBean.getActivityType() == 4) {
            toolbarPrice.setText("¥" + shopBean.getActTopPrice());
        } else {
            if (shopBean.getBargain()) {
                toolbarPrice.setText("¥议价");
                priceTypeText = "联系卖家";
            } else {
                toolbarPrice.setText("¥" + shopBean.getUnitprice());
            }
        }

        toolbarPriceType.setText(priceTypeText);
        displayCollectStutas();
    }


    /**
     * A nonzero bid count gives the leading-price label; zero bids give the starting-price label.
     */
    public String getActTitle() {
        if (shopBean.getActBidNum() != 0) {
            return "领先价";
        }
        return "起拍价";
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
        initData();
    }

    /**
     * Passing true hides the toolbar and shows the round back button, with round share and collect
     * decided by the bean. Passing false shows the toolbar and hides all three round buttons.
     */
    public void setBgAlphaToolbar(boolean isTransparent) {
        if (isTransparent)
        {
            toolbar.setVisibility(View.GONE);
            roundBackBtn.setVisibility(View.VISIBLE);
            // Share is hidden when isShare is 0 or paystate is 2, and collect is hidden when
            // paystate is 0 or 2. For example, isShare 1 with paystate 1 shows both.
            if(shopBean.getIsShare()==0||shopBean.getPaystate()==2)
            {
                roundShareBtn.setVisibility(View.GONE);
            }else
            {
                roundShareBtn.setVisibility(View.VISIBLE);
            }
            if(shopBean.getPaystate()==0||shopBean.getPaystate() == 2)
            {
                roundCollectBtn.setVisibility(View.GONE);
            }else
            {
                roundCollectBtn.setVisibility(View.VISIBLE);
            }

        } else {
            toolbar.setVisibility(View.VISIBLE);
            roundBackBtn.setVisibility(View.GONE);
            roundShareBtn.setVisibility(View.GONE);
            roundCollectBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The round and toolbar version of each button run the same action.
        switch (v.getId()) {
            case R.id.roundShareBtn:
            case R.id.toolbarShareBtn:
                ShopUtils.shopShare(activity, shopBean);
                break;
            case R.id.roundCollectBtn:
            case R.id.toolbarCollectBtn:
                collect();
                break;
        }
    }

    public void collect() {
        // The current customeruid is sent as text. On callback it is toggled locally: 0 becomes 1
        // and any other value becomes 0, then the icons are redrawn.
        ShopUtils.collect(activity, shopBean.getUid(), shopBean.getCustomeruid() + "", result -> {
            if (shopBean.getCustomeruid() == 0) {
                shopBean.setCustomeruid(1);
            } else {
                shopBean.setCustomeruid(0);
            }
            displayCollectStutas();
            // The event is logged only when the toggle ended at 1.
            if(shopBean.getCustomeruid()==1)
            {
                BaiduMobEventUtils.eventA36(activity,shopBean.getUid(),shopBean.getShopuid());
            }
        });
    }

    /**
     * customeruid 1 selects the pressed icons for both collect buttons, and any other value the
     * normal icons. Nothing is changed when shopBean is empty.
     */
    public void displayCollectStutas() {
        if (ObjectUtils.isNotEmpty(shopBean)) {
            roundCollectBtn = view.findViewById(R.id.roundCollectBtn);
            ResUtils.setImageDrawable(roundCollectBtn, shopBean.getCustomeruid() == 1 ? R.mipmap.icon_collect_pressed : R.mipmap.icon_collect_nomal);
            ResUtils.setImageDrawable(toolbarCollectBtn, shopBean.getCustomeruid() == 1 ? R.mipmap.icon_toolbar_collect_pressed : R.mipmap.icon_toolbar_collect_nomal);
        }
    }


}
