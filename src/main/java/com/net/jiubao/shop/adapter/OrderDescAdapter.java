/*
 * Builds a ListView adapter of key/value order detail rows. Rows that are flagged show a copy
 * button, which puts the row's value on the system clipboard. Views are reused through a tag-held
 * ViewHolder, so every visible property is set again on each call to getView.
 */
package com.net.jiubao.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.shop.bean.OrderDescBean;

import java.util.List;

public class OrderDescAdapter extends BaseAdapter {
    List<OrderDescBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderDescAdapter(Context context, @Nullable List<OrderDescBean> data) {
        this.mContext = context;
        this.mData = data;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // The first bind inflates the row and caches its three views in a tag. Later calls that
        // get a recycled convertView fetch those views from the tag and skip findViewById.
        ViewHolder holder;
        final OrderDescBean item = mData.get(i);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_order_desc, parent, false);
            holder.key = convertView.findViewById(R.id.key);
            holder.value = convertView.findViewById(R.id.value);
            holder.copy = convertView.findViewById(R.id.copy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The "" + prefix turns a null key or value into the text "null" instead of failing.
        holder.key.setText("" + item.getKey());
        holder.value.setText("" + item.getValue());

        // Both branches set visibility because a recycled row may still show its earlier state.
        if (item.isCopyBtn()) {
            holder.copy.setVisibility(View.VISIBLE);
        } else {
            holder.copy.setVisibility(View.GONE);
        }

        // The listener is set again on each bind so that it captures this row's final item.
        // Without that, a recycled button would copy another row's value.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                // The copy is skipped when the clipboard service is missing or the value is empty,
                // so no toast appears in those cases.
                if (cm != null && !TextUtils.isEmpty(item.getValue())) {
                    cm.setText(item.getValue());
                    MyToast.success("复制订单号到系统剪切板");
                }
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public int getCount() {
        // The row count follows mData directly, so changes to the list show up after
        // notifyDataSetChanged.
        return mData.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        TextView key;
        TextView value;
        TextView copy;
    }
}
