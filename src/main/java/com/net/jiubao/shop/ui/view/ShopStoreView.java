/*
 * Shows the store card for a product: avatar, name, grade icon, counts and an enterprise badge. A
 * button passes the activity and bean to ShopUtils.shopDetailsStore. storeBean chooses which store
 * record to show, either the regular one or the resale one, and then initData binds it to the
 * views.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

/**
 * 商品详情 店铺头部信息
 */
public class ShopStoreView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;
    LinearLayout qiye;
    ImageView user_head;
    TextView shop_name;
    TextView grade_name;
    TextView insurance;
    ImageView grade_level;
    TextView attention_count;
    TextView comment_count;

    public ShopStoreView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_store, null);
        qiye = view.findViewById(R.id.qiye);
        user_head = view.findViewById(R.id.user_head);
        shop_name = view.findViewById(R.id.shop_name);
        grade_name = view.findViewById(R.id.grade_name);
        insurance = view.findViewById(R.id.insurance);
        grade_level = view.findViewById(R.id.grade_level);
        attention_count = view.findViewById(R.id.attention_count);
        comment_count = view.findViewById(R.id.comment_count);
        // The lambda captures the constructor arguments, so every click uses the bean given at
        // construction.
        view.findViewById(R.id.store_btn).setOnClickListener(v -> {
            ShopUtils.shopDetailsStore(activity, shopBean);
        });
        storeBean();
    }

    public void storeBean() {
        StoreBean storeBean = shopBean.getShopInfo();
        //转卖的判断
        boolean resale = ObjectUtils.isNotEmpty(shopBean.getResaleSellerId()) && ObjectUtils.isNotEmpty(shopBean.getResaleShopUid());
        if (resale) {
            storeBean = shopBean.getResaleShopInfo();
        }
        initData(storeBean);
    }

    /**
     * The chosen StoreBean has no null check before use, so it must be present.
     */
    public void initData(StoreBean storeBean) {
        GlideUtils.avatar(activity, storeBean.getPhotoUrl(), user_head);
        shop_name.setText(storeBean.getShopName());
        // Number fields are joined with an empty string to turn them into text, because setText
        // with a bare int would be read as a resource id.
        insurance.setText("" + storeBean.getPayMoney());
        attention_count.setText(storeBean.getFollowNum() + "");
        comment_count.setText(storeBean.getScore() + "");
        grade_name.setText(storeBean.getGearName());
        // A company state of 0 hides the enterprise badge, and any other value shows it.
        if (storeBean.getCompanyState() == 0) {
            qiye.setVisibility(View.GONE);
        } else qiye.setVisibility(View.VISIBLE);
        // Gear levels 1 to 3 each set their own icon. Any other level leaves the image view with
        // its previous drawable.
        if (storeBean.getGearLevel() == 1) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_one);
        } else if (storeBean.getGearLevel() == 2) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_two);
        } else if (storeBean.getGearLevel() == 3) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_three);
        }

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
