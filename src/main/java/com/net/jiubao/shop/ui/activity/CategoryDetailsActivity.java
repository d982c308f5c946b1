/*
 * Shows the items of one category by placing a SearchShopFragment under a toolbar title taken from
 * the category item in the "bean" intent extra. getSearchKey returns that item's type id, or an
 * empty string when the extra is missing.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.shop.bean.CategoryGroupedItem;
import com.net.jiubao.shop.ui.fragment.SearchShopFragment;

public class CategoryDetailsActivity extends BaseActionBarActivity {
    CategoryGroupedItem.ItemInfo itemInfo;

    @Override
    public void initViews() {
        itemInfo = (CategoryGroupedItem.ItemInfo) getIntent().getSerializableExtra("bean");
        // Uses an empty title when the item or its title is missing, so no null reaches the
        // toolbar.
        setToolbarTitleTv(itemInfo != null && !TextUtils.isEmpty(itemInfo.getTitle()) ? itemInfo.getTitle() : "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SearchShopFragment fragment = new SearchShopFragment();
        // The fragment that newInstance returns, not the instance created above, is placed in
        // R.id.fragment, and replace removes any fragment already there.
        transaction.replace(R.id.fragment, fragment.newInstance(1, R.color.white)).commit();
    }

    public String getSearchKey() {
        // Reads the extra again instead of trusting the field, so the result does not depend on
        // initViews having run first.
        itemInfo = (CategoryGroupedItem.ItemInfo) getIntent().getSerializableExtra("bean");
        return itemInfo == null ? "" : itemInfo.getTypeId();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_category_details;
    }
}
