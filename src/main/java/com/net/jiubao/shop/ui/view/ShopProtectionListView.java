/*
 * Shows the images listed in the product's type_pic JSON as a vertical list. The constructor
 * inflates the layout and calls initReycler, which parses the JSON into image rows before building
 * the adapter, so the list is already full when it is first attached. initData does nothing.
 */
package com.net.jiubao.shop.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ShopEnum;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.shop.adapter.ShopDetailsAdapter;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopDetailsListBean;
import com.net.jiubao.shop.bean.TypePicBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后保障
 */
public class ShopProtectionListView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;

    RecyclerView recycler;
    protected ShopDetailsAdapter adapter;
    protected List<ShopDetailsListBean> data;

    public ShopProtectionListView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_protection_list, null);
        recycler = view.findViewById(R.id.protection_recycler);

        // This has to come first because it creates data, adapter and the recycler wiring in a
        // single pass.
        initReycler();
        initData();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The list is filled before the adapter is created, so no change notification is needed.
        data.addAll(parseData());
        adapter = new ShopDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
    }


    /**
     * Gson turns the JSON array string into TypePicBean objects, and each one becomes an IMG row
     * carrying its URL, width and height. Gson returns null for a null or empty string, and the
     * isNotEmpty check turns that into an empty list. Malformed JSON makes fromJson throw.
     */
    public List<ShopDetailsListBean> parseData() {
        List<ShopDetailsListBean> listPic = new ArrayList<>();
        Gson gson = new Gson();
        List<TypePicBean> beans = gson.fromJson(shopBean.getType_pic(), new TypeToken<List<TypePicBean>>() {
        }.getType());
        if (ListUtils.isNotEmpty(beans)) {
            for (TypePicBean bean : beans) {
                listPic.add(new ShopDetailsListBean(bean.getImgUrl(), bean.getWidth(), bean.getHeight(), ShopEnum.ItemType.IMG));
            }
        }
        return listPic;
    }

    public void initData() {

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
